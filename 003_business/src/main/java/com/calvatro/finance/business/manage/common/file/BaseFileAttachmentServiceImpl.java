/*
 * Attachment entity service that gets its operations from the generic OdyEntityService and
 * supplies only the injected BaseFileAttachmentMapper through its getMapper override.
 */
package com.calvatro.finance.business.manage.common.file;

import com.calvatro.finance.business.mapper.common.file.BaseFileAttachmentMapper;
import com.calvatro.finance.model.po.common.file.BaseFileAttachmentPO;
import com.calvatro.finance.model.vo.common.file.BaseFileAttachmentVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BaseFileAttachmentServiceImpl extends OdyEntityService<BaseFileAttachmentPO,BaseFileAttachmentVO,PageQueryArgs,QueryArgs, BaseFileAttachmentMapper> implements BaseFileAttachmentService {
	
	@Resource
	private BaseFileAttachmentMapper mapper;
	
	@Override
	protected BaseFileAttachmentMapper getMapper() {
		return mapper;
	}
	
}
