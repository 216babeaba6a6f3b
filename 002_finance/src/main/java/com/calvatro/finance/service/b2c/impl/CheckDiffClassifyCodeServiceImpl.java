/*
 * Maintains difference classification codes. It offers a paged listing with department names
 * filled in, an update of an existing code that first rejects names already counted by the mapper,
 * and a full unfiltered listing as VOs.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2c.CheckDiffClassifyCodeMapper;
import com.calvatro.finance.model.dto.b2c.DiffClassifyCodeDTO;
import com.calvatro.finance.model.enums.b2c.ResponsibleDepartmentEnum;
import com.calvatro.finance.model.po.b2c.CheckDiffClassifyCodePO;
import com.calvatro.finance.model.vo.b2c.CheckDiffClassifyCodeVO;
import com.calvatro.finance.service.b2c.CheckDiffClassifyCodeService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.soa.BeanUtils;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class CheckDiffClassifyCodeServiceImpl extends OdyEntityService<CheckDiffClassifyCodePO, CheckDiffClassifyCodeVO, PageQueryArgs, QueryArgs, CheckDiffClassifyCodeMapper>
        implements CheckDiffClassifyCodeService {

    @Resource
    private CheckDiffClassifyCodeMapper checkDiffClassifyCodeMapper;

    @Override
    protected CheckDiffClassifyCodeMapper getMapper() {
        return checkDiffClassifyCodeMapper;
    }

    @Override
    public PageVO<CheckDiffClassifyCodeVO> queryList(PageQueryArgs args) {
        // classifyName is matched with LIKE, results are sorted by classify_code in ascending
        // order, and the version column is left out of the select.
        QueryParam queryParam = new QueryParamBuilder(args).withLikeKeys("classifyName").buildQueryParam();
        queryParam.asc("classify_code");
        queryParam.excludeSelectFields("version");
        // The department map is loaded once per call. A VO whose department number has no entry
        // gets a null department string.
        Map<Integer,String> deptMap = ResponsibleDepartmentEnum.queryAllResponsibleDept();
        PageVO<CheckDiffClassifyCodeVO> checkDiffClassifyCodeVOPageVO = listPage(queryParam, args.getPage(), args.getLimit());
        checkDiffClassifyCodeVOPageVO.getList().forEach(p ->{
            String responsibleDepartmentStr = deptMap.get(p.getResponsibleDepartment());
            p.setResponsibleDepartmentStr(responsibleDepartmentStr);
        });
        return checkDiffClassifyCodeVOPageVO;
    }

    @Override
    public void saveDiffClassifyCode(DiffClassifyCodeDTO diffClassifyCodeDTO) {
        // The duplicate check is countClassifyCode's result: any positive count rejects the save
        // with a message shown to the user.
        Integer count = checkDiffClassifyCodeMapper.countClassifyCode(diffClassifyCodeDTO);
        if (count > 0){
            throw new VisibleException("该差异分类名称已存在！");
        }
        CheckDiffClassifyCodePO po = new CheckDiffClassifyCodePO();
        BeanUtils.copyProperties(diffClassifyCodeDTO, po);
        // The save updates the row matching the DTO's id, not a new row, and classifyCode is
        // excluded so this path cannot change the code itself.
        checkDiffClassifyCodeMapper.update(new UpdateParam(po).excludeFields("classifyCode").eqField("id"));
    }

    @Override
    public List<CheckDiffClassifyCodeVO> queryAllCheckDiffClassifyCode() {
        // A Q with no conditions selects every row, which is then copied field by field into a VO.
        List<CheckDiffClassifyCodePO> list = checkDiffClassifyCodeMapper.list(new Q());
        return list.stream().map(p ->{
            CheckDiffClassifyCodeVO vo = new CheckDiffClassifyCodeVO();
            BeanUtils.copyProperties(p,vo);
            return vo;
        }).collect(Collectors.toList());

    }
}
