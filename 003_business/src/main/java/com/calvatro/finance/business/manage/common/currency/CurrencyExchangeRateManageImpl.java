/*
 * Spring service that implements the exchange-rate operations on top of
 * CurrencyExchangeRateMapper. FinBeanUtils.transferObject converts between VO, DTO and PO. The
 * paged query, batch delete and single delete take the company from SystemContext: the paged query
 * does so only when none is given, and both deletes always do. Import reuses the paged query to
 * decide whether each row is updated or inserted. The rate lookup returns a rate of 1 for
 * identical currencies without querying the database.
 */
package com.calvatro.finance.business.manage.common.currency;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.common.CurrencyExchangeRateMapper;
import com.calvatro.finance.model.dto.com.currency.CurrencyExchangeRateInfoDTO;
import com.calvatro.finance.model.dto.common.currency.CurrencyExchangeRateDTO;
import com.calvatro.finance.model.po.com.currency.CurrencyExchangeRatePO;
import com.calvatro.finance.model.vo.common.currency.CurrencyExchangeRateVO;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 汇率
 */
@Service("currencyExchangeRateManage")
public class CurrencyExchangeRateManageImpl implements CurrencyExchangeRateManage {

    /**
     * Used to log incomplete or unmatched lookup input as JSON just before a business exception is
     * thrown.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private CurrencyExchangeRateMapper currencyExchangeRateMapper;

    @Override
    public void updateCurrencyExchangeRateWithTx(CurrencyExchangeRateVO exchangeRateVO) throws Exception {
        // The VO is converted because the mapper's update takes a DTO; which fields are written
        // depends on the mapper.
        CurrencyExchangeRateDTO currencyExchangeRateDTO = FinBeanUtils.transferObject(exchangeRateVO,CurrencyExchangeRateDTO.class);
        currencyExchangeRateMapper.updateCurrencyExchangeRate(currencyExchangeRateDTO);
    }



    @Override
    public PageResult<CurrencyExchangeRateVO> selectCurrencyExchangeRateList(CurrencyExchangeRateDTO exchangeRateDTO) throws Exception {
        // The startPage call must come directly before the mapper query so that paging applies to
        // that query; currentPage must not be null, since intValue is called on it.
        PageHelper.startPage(exchangeRateDTO.getCurrentPage().intValue(), exchangeRateDTO.getItemsPerPage());
        if(exchangeRateDTO.getValideDate()!=null){
            // A text form of the date in yyyy-MM-dd is stored beside the Date on the same DTO.
            exchangeRateDTO.setValideDateText(FinDateUtils.format(exchangeRateDTO.getValideDate(),"yyyy-MM-dd"));
        }
        // This fills the caller's own DTO, and importCurrencyExchangeRate relies on that: the same
        // DTO is later inserted or updated with this company id and date text.
        if(exchangeRateDTO.getCompanyId()==null){
            exchangeRateDTO.setCompanyId(SystemContext.getCompanyId());
        }
        // The cast holds because PageHelper returns a Page from the intercepted query, and that
        // Page carries the total count.
        Page<CurrencyExchangeRatePO> page = (Page<CurrencyExchangeRatePO>)currencyExchangeRateMapper.pageQueryCurrencyExchangeRateList( exchangeRateDTO );
        List<CurrencyExchangeRateVO> exchangeRateList=new ArrayList<>();
        for(CurrencyExchangeRatePO currencyExchangeRate:page.getResult()){
            CurrencyExchangeRateVO currencyExchangeRateVO=FinBeanUtils.transferObject(currencyExchangeRate,CurrencyExchangeRateVO.class);
            // The text copy of the out rate is set only when the rate exists; otherwise it stays
            // unset.
            if(currencyExchangeRateVO.getOutExchangeRate()!=null){
                currencyExchangeRateVO.setOutExchangeRateText(currencyExchangeRateVO.getOutExchangeRate().toString());
            }
            exchangeRateList.add(currencyExchangeRateVO);
        }
        PageResult<CurrencyExchangeRateVO> pageResult=new PageResult<>();
        pageResult.setListObj(exchangeRateList);
        // The long total is narrowed to int.
        pageResult.setTotal((int)page.getTotal());
        return pageResult;
    }
    @Override
    public void batchInsertCurrencyExchangeRateWithTx(List<CurrencyExchangeRateDTO> currencyRateLists) throws Exception {
        Boolean result = currencyExchangeRateMapper.batchInsertCurrencyExchangeRates(currencyRateLists);
        System.out.println(result);
    }


    @Override
    public void insertCurrencyExchangeRateWithTx(CurrencyExchangeRateDTO currencyExchangeRateDTO) throws Exception {

        currencyExchangeRateMapper.insertCurrencyExchangeRate(currencyExchangeRateDTO);
    }

    @Override
    public void updateCurrencyExchangeRateListWithTx(CurrencyExchangeRateVO exchangeRateVO) throws Exception {
        // If the VO has no oldId, the record's own id becomes the chain origin. Example: editing
        // record 10 inserts a new record with oldId 10, and editing that record (id 11, oldId 10)
        // again keeps oldId 10.
        Long oldId=exchangeRateVO.getId();
        if(exchangeRateVO.getOldId()!=null){
            oldId=exchangeRateVO.getOldId();
        }
        //将该历史数据更新isdelete,创建一条新汇率记录
        CurrencyExchangeRateDTO currencyExchangeRateDTO=new CurrencyExchangeRateDTO();
        currencyExchangeRateDTO.setId(exchangeRateVO.getId());
        // The existing row is read before it is flagged, so that the copy keeps all of its
        // original fields.
        CurrencyExchangeRatePO existCurrencyExchangeRateDTO=currencyExchangeRateMapper.queryCurrencyExchangeRateById(currencyExchangeRateDTO);

        // Only id, isHistory and isDeleted are set on this DTO; isDeleted receives the oldId
        // value, for example 10.
        currencyExchangeRateDTO.setIsHistory(1);
        currencyExchangeRateDTO.setIsDeleted(oldId);
        CurrencyExchangeRateDTO saveDTO=FinBeanUtils.transferObject(existCurrencyExchangeRateDTO,CurrencyExchangeRateDTO.class);
        currencyExchangeRateMapper.updateCurrencyExchangeRate(currencyExchangeRateDTO);
        // Clearing the id makes the insert create a new row; only the two rates come from the VO,
        // and every other field is copied from the old record.
        saveDTO.setId(null);
        saveDTO.setOldId(oldId);
        saveDTO.setInExchangeRate(exchangeRateVO.getInExchangeRate());
        saveDTO.setOutExchangeRate(exchangeRateVO.getOutExchangeRate());
        currencyExchangeRateMapper.insertCurrencyExchangeRate(saveDTO);


    }




    @Override
    public void batchDeleteCurrencyExchangeRateWithTx(CurrencyExchangeRateVO exchangeRateVO) {
        CurrencyExchangeRateDTO  exchangeRateDTO=new CurrencyExchangeRateDTO();
        // The company comes from the context, not from the VO.
        exchangeRateDTO.setCompanyId(SystemContext.getCompanyId());
        exchangeRateDTO.setIds(exchangeRateVO.getIds());
        currencyExchangeRateMapper.batchDeleteCurrencyExchangeRate(exchangeRateDTO);
    }

    @Override
    public void deleteCurrencyExchangeRateWithTx(CurrencyExchangeRateVO exchangeRateVO) throws Exception {
        CurrencyExchangeRateDTO  exchangeRateDTO=new CurrencyExchangeRateDTO();
        exchangeRateDTO.setCompanyId(SystemContext.getCompanyId());
        exchangeRateDTO.setIds(exchangeRateVO.getIds());
        // The single delete passes both the whole id list and its first element, so ids must be
        // non-null and non-empty.
        exchangeRateDTO.setId(exchangeRateVO.getIds().get(0));
        currencyExchangeRateMapper.deleteCurrencyExchangeRate(exchangeRateDTO);
    }

    @Override
    public CurrencyExchangeRateInfoDTO getCurrencyExchangeRateAndAmount(CurrencyExchangeRateInfoDTO exchangeRateInfoDTO) throws Exception {
        // Only the two currency codes are checked here; company and date may be null.
        if (exchangeRateInfoDTO == null || exchangeRateInfoDTO.getSourceCurrencyCode() == null || exchangeRateInfoDTO.getTargetCurrencyCode() == null) {
            logger.error("查询汇率入参不完整："+ JsonUtils.objectToJsonString(exchangeRateInfoDTO));
            throw OdyExceptionFactory.businessException("060314");
        }
        CurrencyExchangeRatePO currencyExchangeRate=new CurrencyExchangeRatePO();
        // Identical currencies give 1 for both rates without a query, so company and date are
        // ignored in that case.
        if (exchangeRateInfoDTO.getTargetCurrencyCode().equals(exchangeRateInfoDTO.getSourceCurrencyCode())) {
            currencyExchangeRate.setInExchangeRate(new BigDecimal(1));
            currencyExchangeRate.setOutExchangeRate(new BigDecimal(1));
        }else {
            CurrencyExchangeRateDTO queryDTO = new CurrencyExchangeRateDTO();
            queryDTO.setSourceCurrencyCode(exchangeRateInfoDTO.getSourceCurrencyCode());
            queryDTO.setTargetCurrencyCode(exchangeRateInfoDTO.getTargetCurrencyCode());
            // The company is used as given; unlike the paged query, a null value is not replaced
            // from the context.
            queryDTO.setCompanyId(exchangeRateInfoDTO.getCompanyId());
            queryDTO.setValideDate(exchangeRateInfoDTO.getValideDate());
            queryDTO.setValideDateText(exchangeRateInfoDTO.getValideDateText());


            // A missing match is logged and raised as business error 060316.
            currencyExchangeRate = currencyExchangeRateMapper.queryLatestCurrencyExchangeRate(queryDTO);
            if (currencyExchangeRate == null) {
                logger.error("no.corresponding.exchange.rate.information.was.found"+ JsonUtils.objectToJsonString(exchangeRateInfoDTO));
                throw OdyExceptionFactory.businessException("060316");
            }
        }
        CurrencyExchangeRateInfoDTO resultDTO=FinBeanUtils.transferObject(currencyExchangeRate,CurrencyExchangeRateInfoDTO.class);
        // exchangeRate mirrors outExchangeRate, for example 1 when the currencies match.
        resultDTO.setExchangeRate(resultDTO.getOutExchangeRate());
        return resultDTO;

    }

    @Override
    public List<CurrencyExchangeRateDTO> getCurrencyExchangeRateList(CurrencyExchangeRateDTO currencyExchangeRateDTO) throws Exception {
        // Only the source currency is required; the target may be null.
        if (currencyExchangeRateDTO == null || currencyExchangeRateDTO.getSourceCurrencyCode() == null ) {
            logger.error("查询汇率入参不完整："+ JsonUtils.objectToJsonString(currencyExchangeRateDTO));
            throw OdyExceptionFactory.businessException("060314");
        }

       return   currencyExchangeRateMapper.queryCurrencyExchangeRateList(currencyExchangeRateDTO);
    }

    @Override
    public void importCurrencyExchangeRate(List<CurrencyExchangeRateDTO> list) throws Exception {
        List<CurrencyExchangeRateDTO> insertList = new ArrayList<>();
        // The user is read once and used for every row, so it must not be null.
        UserInfo userCache = UserContainer.getUserInfo();
        for (CurrencyExchangeRateDTO dto : list){
            // The paged query serves as an existence check. Each DTO needs its own currentPage and
            // itemsPerPage, and the query also sets companyId and valideDateText on it.
            PageResult<CurrencyExchangeRateVO> pageResult = selectCurrencyExchangeRateList(dto);
            if (pageResult==null || CollectionUtils.isEmpty(pageResult.getListObj())){
                dto.setCreateTime(new Date());
                dto.setCreateUserid(userCache.getUserId());
                dto.setCreateUsername(userCache.getUsername());
                insertList.add(dto);
                continue;
            }
            // Only the first match is updated, and it is written at once. New rows, by contrast,
            // wait for a single batch insert after the loop.
            dto.setId(pageResult.getListObj().get(0).getId());
            dto.setUpdateTime(new Date());
            dto.setUpdateUserid(userCache.getUserId());
            dto.setUpdateUsername(userCache.getUsername());
            currencyExchangeRateMapper.updateCurrencyExchangeRate(dto);
        }
        // The batch insert runs only when at least one row had no match.
        if (!insertList.isEmpty()){
            currencyExchangeRateMapper.batchInsertCurrencyExchangeRates(insertList);
        }
    }
}
