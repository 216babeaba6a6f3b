package com.calvatro.finance.business.manage.common.file;

import com.calvatro.finance.model.po.common.file.BaseFileAttachmentPO;
import com.calvatro.finance.model.vo.common.file.BaseFileAttachmentVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 附件表<br>
 * 该类是Service接口文件。
 * 
 */
public interface BaseFileAttachmentService extends IBaseService<Long,BaseFileAttachmentPO,IEntity,BaseFileAttachmentVO,PageQueryArgs,QueryArgs> {

}
