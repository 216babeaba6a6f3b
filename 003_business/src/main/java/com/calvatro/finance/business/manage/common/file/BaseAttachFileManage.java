/*
 * Contract for listing, fetching, inserting and deleting attachment records. Deletion takes a list
 * of ids, and insert takes a persistence object rather than a DTO.
 */
package com.calvatro.finance.business.manage.common.file;

import com.calvatro.finance.model.dto.common.file.BaseAttachmentDTO;
import com.calvatro.finance.model.po.common.file.BaseAttachmentPO;

import java.util.List;

public interface BaseAttachFileManage {

    List<BaseAttachmentDTO> selectFileList(BaseAttachmentDTO baseAttachmentDTO);

    BaseAttachmentDTO selectFile(Long attachId);
    void insertFileWithTx(BaseAttachmentPO baseAttachmentPO);
    void deleteByIdsWithTx(List<Long> idList);
}
