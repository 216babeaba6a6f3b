/*
 * Describes one file attachment linked to another record by id, code and a type code, with the
 * file's name and URL. The Swagger annotations document each property for API output, and the
 * common fields come from the extended BaseVO.
 */
package com.calvatro.finance.model.vo.common.file;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("附件表VO")
public class BaseFileAttachmentVO extends BaseVO { 
	
	@ApiModelProperty("引用ID")
	private Long refId;
	
	@ApiModelProperty("引用编码")
	private String refCode;
	
	/**
	 * The annotation documents only type 1, which it labels as an invoice; no other values are
	 * described here.
	 */
	@ApiModelProperty(value = "1:发票")
	private Integer refType;

	@ApiModelProperty("文件名")
	private String fileName;
	
	@ApiModelProperty("文件URL地址")
	private String fileUrl;
   
    public void setRefId(Long refId) { 
        this.refId = refId; 
    } 
      
    public Long getRefId() { 
        return this.refId; 
    } 
   
    public void setRefCode(String refCode) { 
        this.refCode = refCode; 
    } 
      
    public String getRefCode() { 
        return this.refCode; 
    } 
   
    public void setRefType(Integer refType) { 
        this.refType = refType; 
    } 
      
    public Integer getRefType() { 
        return this.refType; 
    } 
   
    public void setFileName(String fileName) { 
        this.fileName = fileName; 
    } 
      
    public String getFileName() { 
        return this.fileName; 
    } 
   
    public void setFileUrl(String fileUrl) { 
        this.fileUrl = fileUrl; 
    } 
      
    public String getFileUrl() { 
        return this.fileUrl; 
    } 
      
}
