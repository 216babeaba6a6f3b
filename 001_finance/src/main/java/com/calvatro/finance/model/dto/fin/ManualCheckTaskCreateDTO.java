/*
 * Extends ManualCheckTaskDTO with two extra references, a MultipartHttpServletRequest and a
 * MultipartFile, so an upload request and one uploaded file can travel with the inherited state;
 * both are stored and returned as given.
 */
package com.calvatro.finance.model.dto.fin;

import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public class ManualCheckTaskCreateDTO extends ManualCheckTaskDTO {
    /**
     * Both fields start null and are never checked or derived from each other, so a caller may set
     * either, both or neither.
     */
    private MultipartHttpServletRequest multipartHttpServletRequest;
    private MultipartFile multipartFile;

    public MultipartHttpServletRequest getMultipartHttpServletRequest() {
        return multipartHttpServletRequest;
    }

    public void setMultipartHttpServletRequest(MultipartHttpServletRequest multipartHttpServletRequest) {
        this.multipartHttpServletRequest = multipartHttpServletRequest;
    }

    public MultipartFile getMultipartFile() {
        return multipartFile;
    }

    public void setMultipartFile(MultipartFile multipartFile) {
        this.multipartFile = multipartFile;
    }
}
