/*
 * Describes a file attached to another record. refType gives the kind of link, refId and refCode
 * identify the linked record, and fileName with fileUrl locate the file. It extends BasePO
 * directly rather than FinanceBasePo, and it declares no id of its own.
 */
package com.calvatro.finance.model.po.common.file;

import com.calvatro.project.support.base.model.BasePO;

public class BaseFileAttachmentPO extends BasePO {
	private Long refId;// 关联id
	private String refCode;//关联Code
	private Integer refType;// 关联类型
	private String fileName;//文件名
	private String fileUrl;//文件url
    

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public Long getRefId() {
		return refId;
	}

	public void setRefCode(String refCode) {
		this.refCode = refCode;
	}

	public String getRefCode() {
		return refCode;
	}

	public void setRefType(Integer refType) {
		this.refType = refType;
	}

	public Integer getRefType() {
		return refType;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getFileUrl() {
		return fileUrl;
	}

}
