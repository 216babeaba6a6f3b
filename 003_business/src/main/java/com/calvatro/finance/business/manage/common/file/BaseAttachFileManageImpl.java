/*
 * Attachment service over BaseAttachmentMapper that converts rows to DTOs with FinBeanUtils and
 * passes inserts straight through as persistence objects. Deleting by ids first removes each
 * attachment's stored file from the cloud by its URL, then deletes all the rows in one batch call.
 */
package com.calvatro.finance.business.manage.common.file;

import com.calvatro.finance.business.common.utils.FileUploadUtils;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.mapper.common.file.BaseAttachmentMapper;
import com.calvatro.finance.model.dto.common.file.BaseAttachmentDTO;
import com.calvatro.finance.model.po.common.file.BaseAttachmentPO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("baseAttachFileManage")
public class BaseAttachFileManageImpl implements  BaseAttachFileManage {

    @Autowired
    private BaseAttachmentMapper baseAttachmentMapper;


    @Override
    public List<BaseAttachmentDTO> selectFileList(BaseAttachmentDTO dto){
       BaseAttachmentPO baseAttachment = FinBeanUtils.transferObject(dto,BaseAttachmentPO.class);
       List<BaseAttachmentPO> list=baseAttachmentMapper.selectFileList(baseAttachment);
       return FinBeanUtils.transferObjectList(list,BaseAttachmentDTO.class);
    }

    @Override
    public BaseAttachmentDTO selectFile(Long id){
        BaseAttachmentPO po=baseAttachmentMapper.selectByPrimaryKey(id);
        return FinBeanUtils.transferObject(po,BaseAttachmentDTO.class);
    }

    @Override
    public void insertFileWithTx(BaseAttachmentPO baseAttachmentPO){
        baseAttachmentMapper.insert(baseAttachmentPO);
    }


    /**
     * 根据附件id删除云端文件及数据
     *
     * @param ids 附件id列表
     */
    @Override
    public void deleteByIdsWithTx(List<Long> ids) {
        //获取URL,再删除
        if(ids!=null){
            // Each URL is read one id at a time before the batch row delete, because the URL lives
            // in the row being removed. Ids with no row are skipped, and if a cloud deletion
            // throws, the row delete is never reached.
            for(Long id:ids){
                BaseAttachmentDTO dto=  selectFile(id);
                if(dto==null){
                    continue;
                }
                FileUploadUtils.deleteFromCloud(dto.getAttachmentUrl());
            }
        }
        baseAttachmentMapper.deleteByIds(ids);
    }

}
