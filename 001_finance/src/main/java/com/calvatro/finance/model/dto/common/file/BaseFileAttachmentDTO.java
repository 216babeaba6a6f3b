/*
 * Describes one file attachment linked to another record by reference id, code and type, with the
 * file's name and URL. Bean Validation annotations set the input rules, but they act only when a
 * validator checks the object; the setters store any value, including null.
 */
package com.calvatro.finance.model.dto.common.file;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel("附件表DTO")
public class BaseFileAttachmentDTO implements IEntity {


    /**
     * No constraint is declared, so a null id passes validation.
     */
    @ApiModelProperty
    private Long id;

    @NotNull
    @ApiModelProperty(value = "引用ID", notes = "最大长度：19")
    private Long refId;

    @NotNull
    @NotEmpty
    @Size(min = 1, max = 255)
    @ApiModelProperty(value = "引用编码", notes = "最大长度：255")
    private String refCode;

    /**
     * Only null is rejected; there is no range check, so any Integer passes validation.
     */
    @NotNull
    @ApiModelProperty(value = "1:发票", notes = "最大长度：3")
    private Integer refType;

    @NotNull
    @NotEmpty
    @Size(min = 1, max = 50)
    @ApiModelProperty(value = "文件名", notes = "最大长度：255")
    private String fileName;

    @NotNull
    @NotEmpty
    @Size(min = 1, max = 255)
    @ApiModelProperty(value = "文件URL地址", notes = "最大长度：255")
    private String fileUrl;

    /**
     * 设置 id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 获取 id
     */
    public Long getId() {
        return id;
    }

    /**
     * 设置 引用ID
     */
    public void setRefId(Long refId) {
        this.refId = refId;
    }

    /**
     * 获取 引用ID
     */
    public Long getRefId() {
        return refId;
    }

    /**
     * 设置 引用编码
     */
    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    /**
     * 获取 引用编码
     */
    public String getRefCode() {
        return refCode;
    }

    /**
     * 设置 1:发票
     */
    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    /**
     * 获取 1:发票
     */
    public Integer getRefType() {
        return refType;
    }

    /**
     * 设置 文件名
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 获取 文件名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 设置 文件URL地址
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * 获取 文件URL地址
     */
    public String getFileUrl() {
        return fileUrl;
    }
}
