/*
 * Attachment records (BaseAttachmentPO) are deleted by a list of ids, inserted, found by id, by
 * related business code or by an example PO used as a filter, and updated by id.
 */
package com.calvatro.finance.business.mapper.common.file;

import com.calvatro.finance.model.po.common.file.BaseAttachmentPO;

import java.util.List;

public interface BaseAttachmentMapper {
    /**
     * Takes a list of ids and returns void, so the number of records removed is not reported.
     */
    void deleteByIds(List<Long> deletes);

    int insert(BaseAttachmentPO record);

    int insertSelective(BaseAttachmentPO record);

    List<BaseAttachmentPO> selectByCode(String relateBusinessCode);

    List<BaseAttachmentPO> selectFileList(BaseAttachmentPO query);

    BaseAttachmentPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(BaseAttachmentPO record);

    int updateByPrimaryKey(BaseAttachmentPO record);
}
