/*
 * Maintains a two-level fee type hierarchy through ComFeeTypeMapper. Level-1 types store parent
 * code "0", and level-2 types point to a level-1 type by its code. Save and update first run
 * validateFeeType to reject a repeated code or name. Update also re-parents children when a
 * level-1 type's code changes. Delete refuses while any type names the given code as its parent,
 * and otherwise marks the row as deleted. Reads offer lookup by id with the parent's name, a paged
 * list of available level-2 types, a JSON tree of both levels, and a FeeTypeTreeVO tree under a
 * synthetic root coded "0".
 */
package com.calvatro.finance.business.manage.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.common.ComFeeTypeMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.ap.fee.ComFeeTypeDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.ap.fee.ComFeeTypePO;
import com.calvatro.finance.model.vo.ap.fee.ComFeeTypeVO;
import com.calvatro.finance.model.vo.ap.fee.FeeTypeTreeVO;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("feeTypeWriteManage")
public class ComFeeTypeManageImpl implements ComFeeTypeManage {

    @Autowired
    private ComFeeTypeMapper comFeeTypeMapper;

    @Override
	public void saveFeeTypeWithTx(ComFeeTypeDTO feeTypeDTO) throws FinanceException {
		// 检查费用类型是否重复
		validateFeeType(feeTypeDTO);
		// 保存费用类型
		ComFeeTypePO po = new ComFeeTypePO();
		// Matching properties are copied from the DTO, but the parent code and level the caller
		// sent are overwritten just below.
		BeanUtils.copyProperties(feeTypeDTO, po);
		// 最多支持二级,无上级时作为一级存储
		if (StringUtils.isNotBlank(po.getSuperfeeTypeCode()) && !"0".equals(po.getSuperfeeTypeCode())) {
			ComFeeTypePO temp = comFeeTypeMapper.findByCode(po.getSuperfeeTypeCode());
			int feeTypeLevel = temp.getFeeTypeLevel() + 1;
			if (feeTypeLevel > 2) {
				throw OdyExceptionFactory.businessException("060310");
			}
			po.setFeeTypeLevel(temp.getFeeTypeLevel() + 1);
		} else {
			po.setSuperfeeTypeCode("0");
			po.setFeeTypeLevel(1);
		}
        // Types created here always get isPreset 0. The JSON and tree reads pass this flag through
        // unchanged.
        po.setIsPreset(0);
		comFeeTypeMapper.insert(po);
	}

	@Override
    public void updateFeeTypeWithTx(ComFeeTypeDTO feeTypeDTO) throws FinanceException {
		validateFeeType(feeTypeDTO);
		// Only level-1 types have children. If no row holds the new code yet, the code is taken to
		// have changed. The old code is then read from the stored row by id, and its level-2
		// children are moved to the new code. This must happen before the final update below
		// overwrites the old code. An unchanged code finds the row itself, so nothing is moved.
		if (feeTypeDTO.getFeeTypeLevel().equals(1)) {
			ComFeeTypePO po = comFeeTypeMapper.findByCode(feeTypeDTO.getFeeTypeCode());
			// 一级编号变更时,下级费用类型改挂到新编号
			if (po == null) {
				ComFeeTypePO type = comFeeTypeMapper.findByPrimaryKey(feeTypeDTO.getId());
				ComFeeTypePO feeType = new ComFeeTypePO();
				feeType.setSuperfeeTypeCode(type.getFeeTypeCode());
				feeType.setFeeTypeLevel(2);
				List<ComFeeTypePO> poList = comFeeTypeMapper.find(feeType);
				if (CollectionUtils.isNotEmpty(poList)) {
					for (ComFeeTypePO comFeeType : poList) {
						comFeeType.setSuperfeeTypeCode(feeTypeDTO.getFeeTypeCode());
						comFeeTypeMapper.updateByPrimaryKeySelective(comFeeType);
					}
				}
			}
		}
		ComFeeTypePO po = new ComFeeTypePO();
		BeanUtils.copyProperties(feeTypeDTO, po);
		comFeeTypeMapper.updateByPrimaryKeySelective(po);
	}

	@Override
	public void deleteFeeTypeWithTx(ComFeeTypeDTO feeTypeDTO) throws FinanceException {
		// A missing DTO or id returns quietly, without an exception.
		if(feeTypeDTO == null || feeTypeDTO.getId() == null) {
			return;
		}
		// 检查是否存在下级费用类型
		ComFeeTypePO temp = new ComFeeTypePO();
		// The child check uses the code the caller sent in the DTO, not the code stored for that
		// id.
		temp.setSuperfeeTypeCode(feeTypeDTO.getFeeTypeCode());
		int count = comFeeTypeMapper.countByPage(temp);
		if (count > 0) {
			throw OdyExceptionFactory.businessException("060311");
		}
		
		// The same probe is reused. After the copy, the row is flagged as deleted through an
		// update by id and stays in the table.
		BeanUtils.copyProperties(feeTypeDTO, temp);
		temp.setIsDeleted(CommonConst.IS_DELETED_YES);
		comFeeTypeMapper.updateByPrimaryKeySelective(temp);
	}

	@Override
    public ComFeeTypeDTO queryFeeTypeById(Long id) {

        ComFeeTypeDTO vo = null;

        // Returns null when the id is unknown. The parent's name is filled in only when findByCode
        // finds a row for the stored parent code.
        ComFeeTypePO feeType = comFeeTypeMapper.findByPrimaryKey(id);
        if (feeType != null) {
            ComFeeTypePO queryFeeType = comFeeTypeMapper.findByCode(feeType.getSuperfeeTypeCode());

            vo = new ComFeeTypeDTO();
            BeanUtils.copyProperties(feeType, vo);
            if (queryFeeType != null) {
                vo.setSuperfeeTypeName(queryFeeType.getFeeTypeName());
            }
        }

        return vo;
	}

	@Override
    public PageResult<ComFeeTypeVO> queryFeeTypePage(ComFeeTypeDTO feeTypeDTO) {

        PageResult<ComFeeTypeVO> pageResult = new PageResult<ComFeeTypeVO>();

		// 查询记录数
		ComFeeTypePO condition = new ComFeeTypePO();
		if (feeTypeDTO != null) {
			BeanUtils.copyProperties(feeTypeDTO, condition);
		}
		// The availability and level-2 filters replace any values copied from the DTO. The count
		// and the page query share this condition, so the total matches what can be listed.
		condition.setFeeTypeCodeList(feeTypeDTO.getFeeTypeCodeList());
        condition.setIsAvailable(1);
        condition.setFeeTypeLevel(2);
		int count = comFeeTypeMapper.countByPage(condition);
		pageResult.setTotal(count);

		List<ComFeeTypeVO> vos = new ArrayList<ComFeeTypeVO>();
        if (count > 0) {

            // 开始查询
			if (feeTypeDTO.getItemPerPage() != null && feeTypeDTO.getItemPerPage() > 0) {
				int itemsPerPage = feeTypeDTO.getItemPerPage();
				int start = Pagination.getStartItem(feeTypeDTO.getCurrentPage(), itemsPerPage);
                condition.setLimitClauseStart((long) start);
                condition.setLimitClauseCount((long) itemsPerPage);
			}
			List<ComFeeTypePO> pos = comFeeTypeMapper.findByPage(condition);
			// Only id, name, code and transaction type are carried into each view object.
			for (ComFeeTypePO feeType : pos) {
                ComFeeTypeVO vo = new ComFeeTypeVO();
                vo.setId(feeType.getId());
                vo.setFeeTypeName(feeType.getFeeTypeName());
                vo.setFeeTypeCode(feeType.getFeeTypeCode());
                vo.setTransactionType(feeType.getTransactionType());
                vos.add(vo);
			}
			// When the count is 0, listObj is never set, so callers see an unset list rather than
			// an empty one.
			pageResult.setListObj(vos);
		}

		return pageResult;
	}

	@Override
    public JSONArray queryFeeTypeJsons() {

        // Stays null, not an empty array, when there are no level-1 types.
        JSONArray jsonArray = null;

        ComFeeTypePO po = new ComFeeTypePO();
        po.setFeeTypeLevel(1);

        List<ComFeeTypePO> firFeeTypeList = comFeeTypeMapper.find(po);
        if (CollectionUtils.isNotEmpty(firFeeTypeList)) {
            jsonArray = new JSONArray();

            for (ComFeeTypePO firFeeTypePo : firFeeTypeList) {
                JSONObject firFeeType = new JSONObject();
                firFeeType.put("feeTypeCode", firFeeTypePo.getFeeTypeCode());
                firFeeType.put("feeTypeName", firFeeTypePo.getFeeTypeName());
                firFeeType.put("isPreset", firFeeTypePo.getIsPreset());

                // 查询二级费用类型
                po.setSuperfeeTypeCode(firFeeTypePo.getFeeTypeCode());
                po.setFeeTypeLevel(2);

                List<ComFeeTypePO> secFeeTypeList = comFeeTypeMapper.find(po);
                if (CollectionUtils.isNotEmpty(secFeeTypeList)) {

                    JSONArray children = new JSONArray();
                    for (ComFeeTypePO secFeeTypePo : secFeeTypeList) {
                        JSONObject secFeeType = new JSONObject();
                        secFeeType.put("feeTypeCode", secFeeTypePo.getFeeTypeCode());
                        secFeeType.put("feeTypeName", secFeeTypePo.getFeeTypeName());
                        secFeeType.put("isPreset", secFeeTypePo.getIsPreset());

                        children.add(secFeeType);
                    }

                    firFeeType.put("children", children);
                }

                jsonArray.add(firFeeType);
            }
        }

        return jsonArray;
    }

	@Override
    public List<FeeTypeTreeVO> queryFeeTypeTree() {
        ComFeeTypePO feeType = new ComFeeTypePO();

        // An empty probe is passed to find, so the rows returned are whatever the mapper matches
        // with no fields set.
        List<ComFeeTypePO> feeTypeList = comFeeTypeMapper.find(feeType);

        FeeTypeTreeVO rootNode = getRootNode();
        List<FeeTypeTreeVO> treeRoot = new ArrayList<FeeTypeTreeVO>();
        treeRoot.add(rootNode);
        // Nodes are keyed by fee type code, and the map is seeded with the root under "0", so
        // top-level types whose parent code is "0" attach to it. A repeated code replaces the
        // earlier node.
        Map<String, FeeTypeTreeVO> feeTypeMap = new HashMap<String, FeeTypeTreeVO>();
        feeTypeMap.put("0", rootNode);
        if (CollectionUtils.isNotEmpty(feeTypeList)) {
            for (ComFeeTypePO po : feeTypeList) {
                FeeTypeTreeVO vo = new FeeTypeTreeVO();
                vo.setFeeTypeId(po.getId());
                vo.setFeeTypeCode(po.getFeeTypeCode());
                vo.setName(po.getFeeTypeCode() + "." + po.getFeeTypeName());
                vo.setFeeTypeLevel(po.getFeeTypeLevel());
                vo.setParentFeeTypeCode(po.getSuperfeeTypeCode());
                vo.setIsPreset(po.getIsPreset());
                vo.setOpen(true);
                feeTypeMap.put(po.getFeeTypeCode(), vo);
            }
            if (!feeTypeMap.isEmpty()) {
                // Second pass: each node is linked under the node named by its parent code, so row
                // order does not matter. HashMap iteration order is not defined, so sibling order
                // may differ from mapper order. A node whose parent code is not in the map is
                // linked nowhere and does not appear under the returned root.
                for (Map.Entry<String, FeeTypeTreeVO> entry : feeTypeMap.entrySet()) {
                    FeeTypeTreeVO childFeeType = entry.getValue();
                    String parentFeeTypeCode = childFeeType.getParentFeeTypeCode();
                    if (StringUtils.isNotEmpty(parentFeeTypeCode) && feeTypeMap.containsKey(parentFeeTypeCode)) {
                        FeeTypeTreeVO parentFeeType = feeTypeMap.get(parentFeeTypeCode);
                        List<FeeTypeTreeVO> childrenFeeTypeList = parentFeeType.getChildren();
                        if (CollectionUtils.isEmpty(childrenFeeTypeList)) {
                            childrenFeeTypeList = new ArrayList<FeeTypeTreeVO>();
                        }
                        childrenFeeTypeList.add(childFeeType);
                        parentFeeType.setChildren(childrenFeeTypeList);
                    }
                }
            }
        }

        return treeRoot;
    }

    /**
     * Synthetic root node. Its code "0" matches the parent code stored for top-level types, which
     * is how they attach to it.
     */
    private FeeTypeTreeVO getRootNode() {
        FeeTypeTreeVO vo = new FeeTypeTreeVO();
        vo.setFeeTypeCode("0");
        vo.setName("费用类型管理");
        vo.setFeeTypeLevel(0);
        vo.setOpen(true);
        return vo;
    }

    /**
	 * 检查费用类型编号和名称是否重复
	 * 
	 * @param feeTypeDTO
	 * @throws FinanceException
	 *             FinanceException
	 */
	private void validateFeeType(ComFeeTypeDTO feeTypeDTO) throws FinanceException {
		// 检查费用类型编号是否重复
		ComFeeTypePO codeValidate = new ComFeeTypePO();
		// The id goes to countRepeat along with the code. It is null on save and set on update.
		// Either way, any positive count raises the same business exception.
		codeValidate.setId(feeTypeDTO.getId());
		codeValidate.setFeeTypeCode(feeTypeDTO.getFeeTypeCode());
		int codeCount = comFeeTypeMapper.countRepeat(codeValidate);
		if (feeTypeDTO.getId() != null) {
			if (codeCount > 0) {
				throw OdyExceptionFactory.businessException("060312");
			}
		} else {
			if (codeCount > 0) {
				throw OdyExceptionFactory.businessException("060312");
			}
		}
		// 检查费用类型名称是否重复
		ComFeeTypePO nameValidate = new ComFeeTypePO();
		// The name check follows the same pattern as the code check, with its own exception.
		nameValidate.setId(feeTypeDTO.getId());
		nameValidate.setFeeTypeName(feeTypeDTO.getFeeTypeName());
		int nameCount = comFeeTypeMapper.countRepeat(nameValidate);
		if (feeTypeDTO.getId() != null) {
			if (nameCount > 0) {
				throw OdyExceptionFactory.businessException("060313");
			}
		} else {
			if (nameCount > 0) {
				throw OdyExceptionFactory.businessException("060313");
			}
		}
	}
}
