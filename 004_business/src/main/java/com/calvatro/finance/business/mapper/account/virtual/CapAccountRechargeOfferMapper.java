package com.calvatro.finance.business.mapper.account.virtual;

import com.calvatro.finance.model.po.account.virtual.CapAccountRechargeOfferPO;

import java.util.List;

public interface CapAccountRechargeOfferMapper {

    /**
     * select
     *
     * @param record
     * @return
     */
    List<CapAccountRechargeOfferPO> select(CapAccountRechargeOfferPO record);

    /**
     * delete
     *
     * @param id
     * @return
     */
    int delete(Long id);
    int deleteByPrimaryKey(Long id);

    /**
     * insert
     *
     * @param record
     * @return
     */
    int insert(CapAccountRechargeOfferPO record);
    /**
     * Selective insert, declared beside the plain insert.
     */
    int insertSelective(CapAccountRechargeOfferPO capAccountRechargeOffer);

    /**
     * select
     *
     * @param id
     * @return
     */
    CapAccountRechargeOfferPO selectByPrimaryKey(Long id);
    /**
     * update
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(CapAccountRechargeOfferPO record);
    int updateByPrimaryKey(CapAccountRechargeOfferPO record);

    /**
     * Takes primitive long, so a null Long argument fails on unboxing before any query; returns
     * Integer, so the maximum may be null.
     */
    Integer selectMaxSort(long accountType);
}
