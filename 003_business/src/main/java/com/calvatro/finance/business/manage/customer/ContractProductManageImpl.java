/*
 * Manages the goods attached to contracts: it reads contract-product rows through
 * ContractProductPOMapper, converts them between PO and DTO forms with FinModelUtils, and writes
 * inserts, selective updates and soft deletes back through the same mapper. addWithTx runs
 * verifyContractGoodsRule unless the caller opts out, and also writes a price row through
 * ContractProductPricePOMapper. associateContractGoodsWithTx deletes the rows being replaced
 * before batch-inserting the new ones. setupSupplierProduct walks a contract's goods page by page,
 * fills in tax-exclusive cost through supplierProductOpms and writes each page back. The paged
 * queries depend on PageHelper.startPage being called directly before the mapper query it pages.
 */
package com.calvatro.finance.business.manage.customer;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.mapper.customer.ContractProductPOMapper;
import com.calvatro.finance.business.mapper.customer.productprice.ContractProductPricePOMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractPO;
import com.calvatro.finance.model.po.customer.ContractProductPO;
import com.calvatro.page.PageResult;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 合同关联商品
 */
@Service("contractProductManage")
public class ContractProductManageImpl implements ContractProductManage {

	/**
	 * Mapper for the contract-product table itself; every read and write in this class except the
	 * price insert goes through it.
	 */
	@Autowired
	private ContractProductPOMapper contractGoodsMapper;

	/**
	 * Used only by addWithTx, to write the price row that goes with a newly added contract
	 * product.
	 */
	@Autowired
	private ContractProductPricePOMapper contractProductPriceMapper;

	/**
	 * Used only by setupSupplierProduct, to load the contract whose type decides how
	 * supplierProductOpms treats the goods.
	 */
	@Resource(name = "contractManage")
	private ContractManage contractManage;

	@Override
	public PageResult<ContractProductDTO> queryPage(ContractProductDTO query) {
		PageResult<ContractProductDTO> pageResult = new PageResult<ContractProductDTO>();
		List<ContractProductDTO> resultDtoList = new ArrayList<ContractProductDTO>();
		// PageHelper pages the next mapper query on this thread, which is why the cast to Page on
		// the following line works.
		PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
		Page<ContractProductPO> page1 = (Page<ContractProductPO>) contractGoodsMapper.queryList(query);
		// With no rows the list stays empty and the result still carries the total from the page.
		if (page1 != null && CollectionUtils.isNotEmpty(page1.getResult())) {
			List<ContractProductPO> resultList = page1.getResult();
			for (ContractProductPO resultPO : resultList) {
				ContractProductDTO resultDTO = FinModelUtils.copy(resultPO, ContractProductDTO.class);
				resultDtoList.add(resultDTO);
			}
		}
		pageResult.setListObj(resultDtoList);
		pageResult.setTotal((int) page1.getTotal());
		return pageResult;
	}

	@Override
	public List<ContractProductDTO> queryList(ContractProductDTO query) {
		List<ContractProductPO> list = contractGoodsMapper.queryList(query);
		// An empty or null mapper result gives an empty list rather than null.
		return getContractGoodsDTOFromPOs(list);
	}

	private List<ContractProductDTO> getContractGoodsDTOFromPOs(List<ContractProductPO> sourceList) {
		List<ContractProductDTO> resultList = new ArrayList<ContractProductDTO>();
		if (CollectionUtils.isNotEmpty(sourceList)) {
			for (ContractProductPO po : sourceList) {
				ContractProductDTO resultDTO = FinModelUtils.copy(po, ContractProductDTO.class);
				resultList.add(resultDTO);
			}
		}
		return resultList;
	}

	@Override
	public List<ContractProductPO> getListByContractId(Long id) throws FinanceException {
		ContractProductDTO queryVO = new ContractProductDTO();
		queryVO.setContractId(id);
		return contractGoodsMapper.queryList(queryVO);
	}

	@Override
	public int updateWithTx(ContractProductDTO inputDTO) throws FinanceException {
		ContractProductPO po = new ContractProductPO();
		po.setId(inputDTO.getId());
		po.setSettleType(inputDTO.getSettleType());
		po.setCostTaxRate(inputDTO.getCostTaxRate());
		po.setCostWithTaxUnitAmt(inputDTO.getCostWithTaxUnitAmt());
		return contractGoodsMapper.updateByPrimaryKeySelective(po);
	}

	@Override
	public void deleteWithTx(ContractProductDTO vo) throws FinanceException {
		ContractProductPO record = new ContractProductPO();
		record.setId(vo.getId());
		record.setIsDeleted(CommonConst.IS_DELETED_YES.longValue());
		contractGoodsMapper.updateByPrimaryKeySelective(record);
	}

	@Override
	public void deleteWithTx(List<ContractProductDTO> list) throws FinanceException {
		List<Long> ids = new ArrayList<Long>();
		for (ContractProductDTO vo : list) {
			ids.add(vo.getId());
		}
		ContractProductPO contractProduct = new ContractProductPO();
		contractProduct.setIsDeleted(CommonConst.IS_DELETED_YES.longValue());
		contractGoodsMapper.updateIsDeleteByIds(contractProduct, ids);
	}

	@Override
	public void verifyContractGoodsRule(ContractProductDTO inputVO) throws FinanceException {
		//验证同一个合同是否存在相同商品
		ContractProductDTO queryDTO = new ContractProductDTO();
		queryDTO.setContractId(inputVO.getContractId());
		queryDTO.setMpId(inputVO.getMpId());
		int count = contractGoodsMapper.count(queryDTO);
		if (count > 0) {
			throw OdyExceptionFactory.businessException("060357", inputVO.getMpCode(), inputVO.getMpName());
		}
		//采购客户+商家+经营币种+货号 唯一
		if (inputVO.getCustomerId() == null || inputVO.getMerchantId() == null || inputVO.getCurrencyCode() == null) {
			throw OdyExceptionFactory.businessException("060358");
		}
		if (inputVO.getSaleTaxRate() == null || inputVO.getSaleWithoutTaxUnitAmt() == null
				|| inputVO.getSaleWithTaxUnitAmt() == null) {
			throw OdyExceptionFactory.businessException("060359");
		}
		queryDTO = new ContractProductDTO();
		queryDTO.setMpId(inputVO.getMpId());
		queryDTO.setCustomerId(inputVO.getCustomerId());
		queryDTO.setMerchantId(inputVO.getMerchantId());
		queryDTO.setCurrencyCode(inputVO.getCurrencyCode());
		// The cross-contract check is scoped to the company taken from SystemContext, so the same
		// product may sit under another company without conflict.
		queryDTO.setCompanyId(SystemContext.getCompanyId());
		int sCount = contractGoodsMapper.checkByContract(queryDTO);
		if (sCount > 0) {
			throw OdyExceptionFactory.businessException("060360", inputVO.getMpCode(), inputVO.getMpName());
		}
	}

	@Override
	public void associateContractGoodsWithTx(List<ContractProductDTO> waitCoverContractGoodList,
			List<ContractProductDTO> waitAssociateContractGoodsList, ContractDTO contractDTO)
					throws InvocationTargetException, IllegalAccessException {
		Long contractId = contractDTO.getId();
		Integer contractType = contractDTO.getContractType();
		//覆盖删除原合同商品关系
		deleteContractGoodsByContractIdWithGoodsIdWithTx(waitCoverContractGoodList);
		ArrayList<ContractProductDTO> waitAssociateContractGoodsVoList = new ArrayList<>();
		//新合同商品复制
		for (ContractProductDTO contractGood : waitAssociateContractGoodsList) {
			ContractProductDTO contractProduct = FinModelUtils.copy(contractGood, ContractProductDTO.class);
			contractProduct.setContractId(contractId);
			// Only contract type 3 derives a settle type. Example: settle rate 0.05 and cost price
			// 20 first set type 1, then the cost price overrides it to type 2 and the rate stays
			// 0.05; with no rate and no price the rate becomes zero and the settle type is left as
			// copied.
			if (contractType.intValue() == 3) {
				BigDecimal contractGoodsPrice = contractProduct.getCostWithoutTaxUnitAmt();
				BigDecimal settleRate = contractProduct.getSettleRate();
				if (settleRate != null) {
					contractProduct.setSettleType(1);
				} else {
					contractProduct.setSettleRate(BigDecimal.ZERO);
				}
				//有供货价时按供货价结算
				if (contractGoodsPrice != null) {
					contractProduct.setSettleType(2);
				}
			}
			waitAssociateContractGoodsVoList.add(contractProduct);
		}
		batchAddWithTx(waitAssociateContractGoodsVoList, contractDTO);
	}

	@Override
	public void deleteContractGoodsByContractIdWithGoodsIdWithTx(List<ContractProductDTO> waitCoverContractGoods) {
		// Skips the mapper when nothing needs removing, so an empty or null list does no database
		// work.
		if (CollectionUtils.isNotEmpty(waitCoverContractGoods)) {
			contractGoodsMapper.deleteContractGoodsByContractIdWithGoodsId(waitCoverContractGoods);
		}
	}

	@Override
	public Long addWithTx(ContractProductDTO inputDTO, boolean ignoreContractGoodsRule) throws FinanceException {
		if (!ignoreContractGoodsRule) {
			//验证合同商品新增时 校验
			verifyContractGoodsRule(inputDTO);
		}
		ContractProductPO po = FinModelUtils.copy(inputDTO, ContractProductPO.class);
		contractGoodsMapper.insert(po);
		ContractProductPriceDTO contractProductPriceDTO = FinModelUtils
				.copy(inputDTO, ContractProductPriceDTO.class);
		List<ContractProductPriceDTO> contractProductPriceDTOS = new ArrayList<>(1);
		contractProductPriceDTOS.add(contractProductPriceDTO);
		contractProductPriceMapper.batchInsert(contractProductPriceDTOS);
		// Returns the id read back from the PO after insert, which the mapper is expected to fill
		// in.
		return po.getId();
	}

	/**
	 * The contract argument is not read here; contract ids were already set on each DTO by the
	 * caller.
	 */
	private void batchAddWithTx(ArrayList<ContractProductDTO> waitAssociateContractGoodsList,
			ContractDTO contractDTO) {
		ArrayList<ContractProductPO> insertList = new ArrayList<>();
		for (ContractProductDTO inputDTO : waitAssociateContractGoodsList) {
			ContractProductPO po = FinModelUtils.copy(inputDTO, ContractProductPO.class);
			insertList.add(po);
		}
		if (CollectionUtils.isNotEmpty(insertList)) {
			contractGoodsMapper.batchInsert(insertList);
		}
	}

	@Override
	public Long insertWithTx(ContractProductPO reocrd) throws FinanceException {
		contractGoodsMapper.insert(reocrd);
		return reocrd.getId();
	}

	@Override
	public void batchInsertWithTx(List<ContractProductPO> contractProductList) throws FinanceException {
		if (CollectionUtils.isEmpty(contractProductList)) {
			throw OdyExceptionFactory.businessException("060361");
		}
		ArrayList<String> uniqChecks = new ArrayList<>();
		ArrayList<ContractProductPO> waitInsertContractProductList = new ArrayList<>();
		//新增 列表去重
		for (ContractProductPO queryDTO : contractProductList) {
			String uniqCheck = queryDTO.getContractCode() + "_" + queryDTO.getMpId();
			if (uniqChecks.contains(uniqCheck)) {
				continue;
			}
			waitInsertContractProductList.add(queryDTO);
			uniqChecks.add(uniqCheck);
		}
		List<ContractProductPO> insertContractProductList = new ArrayList<ContractProductPO>();
		// 批量插入时先查询已经存在的项
		List<ContractProductPO> existContractProductList = contractGoodsMapper
				.batchQueryExitContractProduct(contractProductList);
		for (ContractProductPO insert : waitInsertContractProductList) {
			boolean isExist = false;
			if (CollectionUtils.isNotEmpty(existContractProductList)) {
				for (ContractProductPO existContractProduct : existContractProductList) {
					if (insert.getContractCode().equals(existContractProduct.getContractCode())
							&& insert.getMpId().toString().equals(existContractProduct.getMpId().toString())) {
						isExist = true;
						break;

					}
				}
			}
			if (!isExist) {
				insertContractProductList.add(insert);
			}
		}
		if (insertContractProductList.size() > 0) {
			contractGoodsMapper.batchInsert(insertContractProductList);
		}
	}

	@Override
	public void batchUpdateWithTx(List<ContractProductDTO> contractProductList) throws FinanceException {
		contractGoodsMapper.batchUpdate(contractProductList);
	}

	@Override
	public int deleteGoodsByContractInfoId(ContractProductDTO input) throws FinanceException {
		ContractProductPO contractProduct = new ContractProductPO();
		contractProduct.setIsDeleted(CommonConst.IS_DELETED_YES.longValue());
		contractProduct.setContractId(input.getContractId());
		return contractGoodsMapper.updateByContractParam(contractProduct);
	}

	@Override
	public int setupSupplierProduct(Long contractInfoId, Long rootMerchantId, String rootMerchantName)
			throws Exception {
		ContractDTO contract = contractManage.findById(contractInfoId);
		ContractProductDTO goodsQuery = new ContractProductDTO();
		goodsQuery.setContractId(contractInfoId);
		int currentPage = 0;
		goodsQuery.setItemsPerPage(500);
		Page<ContractProductPO> page = null;
		int pageCount = -1;
		do {
			currentPage++;
			goodsQuery.setCurrentPage(currentPage);
			PageHelper.startPage(goodsQuery.getCurrentPage(), goodsQuery.getItemsPerPage());
			page = (Page<ContractProductPO>) contractGoodsMapper.queryList(goodsQuery);
			if (pageCount < 0) {
				pageCount = page.getPages();
			}
			List<ContractProductDTO> goodsList = getContractGoodsDTOFromPOs(page.getResult());
			supplierProductOpms(contract, goodsList, rootMerchantId, rootMerchantName);
			if (CollectionUtils.isNotEmpty(goodsList)) {
				// Only the pages that had rows are written back, carrying the tax-exclusive cost
				// set by supplierProductOpms.
				contractGoodsMapper.batchUpdate(goodsList);
			}
			goodsList.clear();
		} while (goodsQuery.getCurrentPage() < pageCount);
		return 0;
	}

	@Override
	public int supplierProductOpms(ContractDTO contractDTO, List<ContractProductDTO> goodsList, Long rootMerchantId,
			String rootMerchantName) {
		if (contractDTO.getContractType() != null
				&& (3 == contractDTO.getContractType().intValue()
						|| 4 == contractDTO.getContractType().intValue())) {
			return 0;
		}
		if (!CollectionUtil.isBlank(goodsList)) {
			for (ContractProductDTO contractProduct : goodsList) {
				if (1 == contractDTO.getContractType().intValue()
						|| 2 == contractDTO.getContractType().intValue()) {
					if (contractProduct.getCostTaxRate() != null && contractProduct.getCostWithTaxUnitAmt() != null) {
						BigDecimal taxRateNum = BigDecimal.ONE.add(contractProduct.getCostTaxRate());
						BigDecimal costWithoutTaxUnitAmt = contractProduct.getCostWithTaxUnitAmt()
								.divide(taxRateNum, 2, BigDecimal.ROUND_HALF_UP);
						contractProduct.setCostWithoutTaxUnitAmt(costWithoutTaxUnitAmt);
					} else {
						throw OdyExceptionFactory.businessException("060362");
					}
				}
			}
		}
		return 0;
	}

	@Override
	public Integer saveContractGoods(ContractProductPO po) throws FinanceException {
		// Passes the PO straight to the mapper and returns its result.
		return contractGoodsMapper.saveContractGoods(po);
	}

	@Override
	public List<ContractProductDTO> uploadFile(MultipartFile file, ContractProductDTO inputQuery) throws Exception {
		// 导入文件首行为表头，其后每行一个商品：商品ID、商品编码、商品名称、销售税率、不含税单价、含税单价
		ArrayList<ContractProductDTO> list = new ArrayList<>();
		DataFormatter formatter = new DataFormatter();
		try (Workbook workbook = WorkbookFactory.create(file.getInputStream())) {
			Sheet sheet = workbook.getSheetAt(0);
			for (int i = 1; i <= sheet.getLastRowNum(); i++) {
				Row row = sheet.getRow(i);
				if (row == null || formatter.formatCellValue(row.getCell(0)).trim().isEmpty()) {
					continue;
				}
				ContractProductDTO dto = new ContractProductDTO();
				dto.setContractId(inputQuery.getContractId());
				dto.setMpId(Long.valueOf(formatter.formatCellValue(row.getCell(0)).trim()));
				dto.setMpCode(formatter.formatCellValue(row.getCell(1)).trim());
				dto.setMpName(formatter.formatCellValue(row.getCell(2)).trim());
				dto.setSaleTaxRate(new BigDecimal(formatter.formatCellValue(row.getCell(3)).trim()));
				dto.setSaleWithoutTaxUnitAmt(new BigDecimal(formatter.formatCellValue(row.getCell(4)).trim()));
				dto.setSaleWithTaxUnitAmt(new BigDecimal(formatter.formatCellValue(row.getCell(5)).trim()));
				list.add(dto);
			}
		}
		return list;
	}

	@Override
	public void copyContractGoodsToNewContract(ContractPO newContract) {
		ContractProductDTO queryDTO = new ContractProductDTO();
		queryDTO.setContractId(newContract.getOldContractId());
		List<ContractProductPO> queryList = contractGoodsMapper.queryList(queryDTO);
		List<ContractProductPO> addList = new ArrayList<>();
		for (ContractProductPO item : queryList) {
			ContractProductPO contractProductPO = new ContractProductPO();
			BeanUtils.copyProperties(item, contractProductPO);
			// The id is cleared so the insert creates a new row, while the contract id and code
			// are pointed at the new contract.
			contractProductPO.setId(null);
			contractProductPO.setContractId(newContract.getId());
			contractProductPO.setContractCode(newContract.getContractCode());
			addList.add(contractProductPO);
		}
		if (CollectionUtils.isNotEmpty(addList)) {
			contractGoodsMapper.batchInsert(addList);
		}
	}

	@Override
	public List<ContractProductDTO> queryExistContractGoods(ArrayList<Long> mpIdList,
			ContractDTO contractDTO) {
		ContractProductDTO queryDTO = new ContractProductDTO();
		queryDTO.setContractId(contractDTO.getId());
		queryDTO.setMpIdList(mpIdList);
		List<ContractProductDTO> existContractGoods = contractGoodsMapper
				.queryExistContractGoodsList(queryDTO);
		return existContractGoods;
	}

	@Override
	public List<ContractProductDTO> queryMutiTypeContractGoods(ArrayList<Long> contractGoodIdList,
			ContractDTO contractDTO) {
		ContractProductDTO queryDTO = new ContractProductDTO();
		queryDTO.setContractType(contractDTO.getContractType());
		queryDTO.setMpIdList(contractGoodIdList);
		return contractGoodsMapper.queryMutiTypeContractGoods(queryDTO);
	}

	@Override
	public List<ContractProductDTO> queryMutiSupplierContractGoods(ArrayList<Long> contractGoodIdList,
			ContractDTO contractDTO) {
		ContractProductDTO queryDTO = new ContractProductDTO();
		queryDTO.setContractType(contractDTO.getContractType());
		queryDTO.setMpIdList(contractGoodIdList);
		return contractGoodsMapper.queryMutiSupplierContractGoods(queryDTO);
	}

}
