package com.calvatro.finance.business.manage.common;

import com.alibaba.fastjson.JSONArray;
import com.calvatro.finance.model.dto.ap.fee.ComFeeTypeDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.ap.fee.ComFeeTypeVO;
import com.calvatro.finance.model.vo.ap.fee.FeeTypeTreeVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * <p>费用类型Manage<p>
 */
public interface ComFeeTypeManage {

    /**
     * 费用类型新增功能 <br>
     *
     * @param feeTypeDTO
     *            feeTypeDTO
     * @throws FinanceException
     *             FinanceException
     */
    public void saveFeeTypeWithTx(ComFeeTypeDTO feeTypeDTO) throws FinanceException;

    /**
     * 费用类型修改功能 <br>
     *
     * @param feeTypeDTO
     *            feeTypeDTO
     * @throws FinanceException
     *             FinanceException
     */
    public void updateFeeTypeWithTx(ComFeeTypeDTO feeTypeDTO) throws FinanceException;

	/**
	 * 费用类型删除功能 <br>
	 *
	 * @param feeTypeDTO
	 *            feeTypeDTO
	 * @throws FinanceException
	 *             FinanceException
	 */
	public void deleteFeeTypeWithTx(ComFeeTypeDTO feeTypeDTO) throws FinanceException;

    /**
     * 根据ID查询费用类型<br>
     *
     * @param id
     *            id
     * @return ComFeeTypeDTO
     */
    public ComFeeTypeDTO queryFeeTypeById(Long id);

    /**
     * 费用类型列表分页查询功能 <br>
     *
     * @param feeTypeDTO
     *            feeTypeDTO
     * @return PageResult<ComFeeTypeVO>
     */
    public PageResult<ComFeeTypeVO> queryFeeTypePage(ComFeeTypeDTO feeTypeDTO);

    /**
     * 查询费用树 <br>
     */
    public JSONArray queryFeeTypeJsons();

    /**
     * 查询费用树 所有的
     */
    public List<FeeTypeTreeVO> queryFeeTypeTree();
}
