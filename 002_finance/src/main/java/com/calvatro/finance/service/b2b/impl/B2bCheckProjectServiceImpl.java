/*
 * Adds three operations for check projects to the generic OdyEntityService: a paged list with a
 * fuzzy projectName match, an update of a fixed set of columns by id, and a full listing copied
 * into VOs.
 */
package com.calvatro.finance.service.b2b.impl;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2b.B2bCheckProjectMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckProjectDTO;
import com.calvatro.finance.model.po.b2b.B2bCheckProjectPO;
import com.calvatro.finance.model.vo.b2b.B2bCheckProjectVO;
import com.calvatro.finance.service.b2b.B2bCheckProjectService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.soa.BeanUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class B2bCheckProjectServiceImpl extends OdyEntityService<B2bCheckProjectPO, B2bCheckProjectVO, PageQueryArgs, QueryArgs, B2bCheckProjectMapper> implements B2bCheckProjectService {

    @Resource
    private B2bCheckProjectMapper b2bCheckProjectMapper;

    @Override
    protected B2bCheckProjectMapper getMapper() {
        return b2bCheckProjectMapper;
    }

    @Override
    public PageVO<B2bCheckProjectVO> queryList(PageQueryArgs args) {
        // The builder turns args into a QueryParam with projectName matched by LIKE. Ascending id
        // order keeps page contents stable between requests, and the version column is left out of
        // the selected fields.
        QueryParam build = new QueryParamBuilder(args)
                .withLikeKeys("projectName")
                .buildQueryParam();
        build.asc("id").excludeSelectFields("version");
        return listPage( build, args.getPage(), args.getLimit());
    }

    @Override
    public void saveB2bCheckProject(B2bCheckProjectDTO b2bCheckProjectDTO) {
        B2bCheckProjectPO b2bCheckProjectPO = new B2bCheckProjectPO();
        BeanUtils.copyProperties(b2bCheckProjectDTO,b2bCheckProjectPO);
        // Only projectName, status, updateUserid, updateUsername and updateTime are written, on
        // the row whose id equals the DTO's id. Every other column keeps its stored value, and no
        // row is ever inserted.
        b2bCheckProjectMapper.update(new UpdateParam(b2bCheckProjectPO)
                .withUpdateFields("projectName","status","updateUserid","updateUsername","updateTime")
                .eqField("id"));
    }

    @Override
    public List<B2bCheckProjectVO> queryAllProjectName() {
        // An empty Q carries no conditions, so every check project row is read and each is copied
        // field by field into a new VO.
        List<B2bCheckProjectPO> b2bCheckProjectPOS = b2bCheckProjectMapper.list(new Q());
        return b2bCheckProjectPOS.stream().map(p -> {
            B2bCheckProjectVO b2bCheckProjectVO = new B2bCheckProjectVO();
            BeanUtils.copyProperties(p,b2bCheckProjectVO);
            return b2bCheckProjectVO;
        }).collect(Collectors.toList());
    }
}
