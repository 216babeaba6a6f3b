/*
 * Keeps B2C reconciliation nodes in a table where a top-level node has topId 0 and its children
 * point to it through topId. Callers take a lock by building a top-level node and passing it to
 * tryLock. That method runs existsDoingTopNode and inserts the node through saveNode, which stamps
 * it as in progress. Later finishNodes or finishNodeById write the end status and time. The paged
 * listing and the top-id lookup share fillQueryParam to turn optional query fields into equality
 * and range filters.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.trace.utils.TraceIdUtil;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2c.CheckNodeMapper;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.dto.common.CheckNodeQueryDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckNodeVO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.U;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * b2c系统：B2C系统三方对账节点表 服务实现类
 * </p>
 *
 */
@Service
public class CheckNodeServiceImpl extends OdyEntityService<CheckNodePO, CheckNodeVO, PageQueryArgs, QueryArgs, CheckNodeMapper> implements ICheckNodeService {

    @Resource
    private CheckNodeMapper checkNodeMapper;

    @Override
    protected CheckNodeMapper getMapper() {
        return checkNodeMapper;
    }

    @Override
    public Long tryLock(ErpPaymentChainDTO erpPaymentDTO, String chainOrNodeId) {
        List<StoreSettingDTO> storeSettingDTOList = erpPaymentDTO.getStoreSettingDTOList();
        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setType(CheckNodeEnum.B2C.getKey());
        checkNodePO.setPlatformCode(erpPaymentDTO.getPlatformCodeEnum().getCode());
        checkNodePO.setPlatformName(erpPaymentDTO.getPlatformCodeEnum().getName());
        checkNodePO.setChannelCode(erpPaymentDTO.getChannelCode());
        checkNodePO.setChannelName(erpPaymentDTO.getChannelName());
        if (ObjectUtil.isNotEmpty(chainOrNodeId)) {
            checkNodePO.setNodeCode(chainOrNodeId);
            checkNodePO.setNodeName(ChainEnum.getByCode(chainOrNodeId).getName());
        } else {
            checkNodePO.setNodeCode(erpPaymentDTO.getChainEnum().getCode());
            checkNodePO.setNodeName(erpPaymentDTO.getChainEnum().getName());
        }

        checkNodePO.setNodeParam(erpPaymentDTO.toString());
        // A store is recorded only when exactly one store setting is present. With several stores
        // the node has no store id and so counts as a lock on the whole platform. Any later
        // request for a store on that platform is then refused until the node ends.
        if (ObjectUtil.isNotEmpty(storeSettingDTOList) && storeSettingDTOList.size() == 1) {
            checkNodePO.setStoreId(storeSettingDTOList.get(0).getStoreId());
        }

        return tryLock(checkNodePO);
    }

    /**
     * Fails if an in-progress top-level node of the same type overlaps this one's platform or
     * store. Otherwise it inserts the node and returns the new id. Synchronized, like
     * TaskLogServiceImpl.lock, so two callers cannot both pass the check before either inserts.
     */
    @Override
    public synchronized Long tryLock(CheckNodePO checkNodePO) {
        CheckNodePO checkNodeResult = existsDoingTopNode(checkNodePO);
        if (checkNodeResult != null) {
            logger.error("存在执行中的{}任务，任务:{}", CheckNodeEnum.getByKey(checkNodeResult.getType()).getValue(), JSONObject.toJSONString(checkNodeResult));
            throw new VisibleException(String.format("存在执行中的%s任务，请稍后再试！任务:%s", CheckNodeEnum.getByKey(checkNodeResult.getType()).getValue(), JSONObject.toJSONString(checkNodeResult)));
        }
        return saveTopNode(checkNodePO);
    }

    /**
     * 保存顶级节点
     *
     * @param checkNodePO
     * @return
     */
    @Override
    public Long saveTopNode(CheckNodePO checkNodePO) {
        // A topId of 0 marks the node as top-level, which is what existsDoingTopNode and findTopId
        // filter on. The bill date is cleared for top-level nodes.
        checkNodePO.setTopId(0L);
        checkNodePO.setBillDate(null);
        return this.saveNode(checkNodePO);
    }

    /**
     * 保存节点
     *
     * @param checkNodePO
     * @return
     */
    @Override
    public Long saveNode(CheckNodePO checkNodePO) {
        if (ObjectUtil.isNull(checkNodePO.getType())) {
            throw new VisibleException("任务必须有类型参数");
        }
        // Every saved node starts out in progress with the current trace id and start time.
        checkNodePO.setNodeTrace(TraceIdUtil.getTraceId());
        checkNodePO.setStatus(TaskStatusEnum.DOING.getKey());
        checkNodePO.setStartTime(new Date());
        // The operator defaults to the JVM's user.name system property and is replaced by the
        // logged-in user's name when a user context exists.
        String operator = System.getProperty("user.name");
        UserInfo userInfo = EmployeeContainer.getUserInfo();
        if (userInfo != null) {
            operator = userInfo.getUsername();
        }
        checkNodePO.setThirdOperator(operator);
        this.checkNodeMapper.add(new InsertParam((IBaseId) checkNodePO));
        // Returns the id read back from the record after the insert.
        return checkNodePO.getId();
    }


    /**
     * 结束节点
     *
     * @param ids
     * @param taskStatusEnum
     */
    @Override
    public void finishNodes(List<Long> ids, TaskStatusEnum taskStatusEnum) {
        // Copying into a fresh list means a null argument reaches the update as an empty id list
        // and does not throw here.
        List<Long> allIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(ids)) {
            allIds.addAll(ids);
        }
        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setStatus(taskStatusEnum.getKey());
        checkNodePO.setEndTime(new Date());
        UpdateParam updateParam = new U(checkNodePO, true);
        updateParam.in("id", allIds);
        this.checkNodeMapper.update(updateParam);
    }

    /**
     * 是否存在进行中的顶级节点
     *
     * @return
     */
    @Override
    public CheckNodePO existsDoingTopNode(PlatformCodeEnum platformCodeEnum, Long storeId) {
        // Only the type is required downstream. A null platform and a null store leave those
        // filters out, so the check then finds any running top-level B2C node.
        CheckNodePO checkNodeParam = new CheckNodePO();
        checkNodeParam.setType(CheckNodeEnum.B2C.getKey());
        if (ObjectUtil.isNotEmpty(platformCodeEnum)) {
            checkNodeParam.setPlatformCode(platformCodeEnum.getCode());
        }
        checkNodeParam.setStoreId(storeId);
        return this.existsDoingTopNode(checkNodeParam);
    }

    /**
     * 判断是否有进行中的数据
     *
     * @param checkNodeParam
     * @return
     */
    @Override
    public CheckNodePO existsDoingTopNode(CheckNodePO checkNodeParam) {
        // Returns the newest running top-level node of the same type that conflicts with the given
        // one, or null if there is none.
        if (ObjectUtil.isNull(checkNodeParam.getType())) {
            throw new VisibleException("任务必须有类型参数");
        }

        CheckNodePO checkNodePO = null;

        // First pass: a running top-level node with no platform code blocks every request of that
        // type, so it is returned before any platform or store filter is applied.
        QueryParam sysParam = new Q();
        sysParam.eq("type", checkNodeParam.getType());
        sysParam.eq("topId", 0L);
        sysParam.eq("status", TaskStatusEnum.DOING.getKey());
        sysParam.nvl("platformCode");

        // PageHelper affects only the next query on this thread, so it is set up again before each
        // list call. The false argument skips the count query, and sorting by id descending puts
        // the newest node first.
        PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id desc");
        List<CheckNodePO> sysCheckNodePOList = checkNodeMapper.list(sysParam);
        if (CollectionUtils.isNotEmpty(sysCheckNodePOList)) {
            checkNodePO = sysCheckNodePOList.get(0);
            return checkNodePO;
        }


        QueryParam queryParam = new Q();
        queryParam.eq("type", checkNodeParam.getType());
        queryParam.eq("topId", 0L);
        queryParam.eq("status", TaskStatusEnum.DOING.getKey());
        if (ObjectUtil.isNotEmpty(checkNodeParam.getStoreId())) {
            // With a store id, a conflict is a running node on the same platform that either has
            // no store (platform-wide) or has this exact store. For example, with platform P and
            // store 5, nodes (P, null) and (P, 5) conflict but (P, 6) does not.
            queryParam.and()
                    .leftBracket()
                    .leftBracket()
                    .eq("platformCode", checkNodeParam.getPlatformCode())
                    //为空的storeId，平台sql
                    .nvl("storeId")
                    .rightBracket()
                    .or()
                    //指定店铺
                    .leftBracket()
                    .eq("platformCode", checkNodeParam.getPlatformCode())
                    .and()
                    .eq("storeId", checkNodeParam.getStoreId())
                    .rightBracket()
                    .rightBracket();
        } else if (ObjectUtil.isNotEmpty(checkNodeParam.getPlatformCode())) {
            // With only a platform code, any running node on that platform conflicts, whatever its
            // store. With neither field set, every running top-level node of the type matches.
            queryParam.eq("platformCode", checkNodeParam.getPlatformCode());
        }

        PageHelper.startPage(1, 4000, false);
        PageHelper.orderBy("id desc");
        List<CheckNodePO> checkNodePOList = checkNodeMapper.list(queryParam);
        if (CollectionUtils.isNotEmpty(checkNodePOList)) {
            checkNodePO = checkNodePOList.get(0);
        }
        return checkNodePO;
    }

    @Override
    public PageVO<CheckNodeVO> pageList(PageRequestVO<CheckNodeQueryDTO> pageRequestVO) {
        // Applies the optional filters, leaves the version column out of the selection and pages
        // the result newest first.
        QueryParam queryParam = new Q();
        CheckNodeQueryDTO queryDTO = pageRequestVO.getObj();
        this.fillQueryParam(queryParam, queryDTO);
        queryParam.excludeSelectFields("version");
        queryParam.desc("id");
        return this.listPage(queryParam, pageRequestVO.getCurrentPage(), pageRequestVO.getItemsPerPage());
    }


    @Override
    public void finishNodeById(Long id) {
        // Marks the node as failed with a manual-end remark and an end time.
        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setStatus(TaskStatusEnum.FAIL.getKey());
        checkNodePO.setEndTime(new Date());
        checkNodePO.setRemark("手动结束");
        UpdateParam updateParam = new U(checkNodePO, true);
        // The OR condition also closes every child whose topId is this id, so the whole tree ends
        // together.
        updateParam.eq("id", id).or().eq("topId", id);
        checkNodeMapper.update(updateParam);
    }

    @Override
    public Long findTopId(CheckNodeQueryDTO checkNodeQueryDTO) {
        // Returns the id of the newest top-level node with status 1 that matches the filters, or
        // null when none does. Only the id column is selected.
        QueryParam queryParam = new Q();
        this.fillQueryParam(queryParam, checkNodeQueryDTO);
        queryParam.select("id");
        queryParam.desc("id");
        queryParam.eq("topId", 0).eq("status", 1);
        List<CheckNodeVO> list = this.list(queryParam);
        return CollectionUtil.isEmpty(list) ? null : list.get(0).getId();
    }

    /**
     * Each field that is not empty adds one equality filter, so an empty query object leaves the
     * query unfiltered.
     */
    private void fillQueryParam(QueryParam queryParam, CheckNodeQueryDTO queryDTO) {
        if (ObjectUtil.isNotEmpty(queryDTO.getTopId())) {
            queryParam.eq("topId", queryDTO.getTopId());
        }

        if (ObjectUtil.isNotEmpty(queryDTO.getNodeCode())) {
            queryParam.eq("nodeCode", queryDTO.getNodeCode());
        }

        if (ObjectUtil.isNotEmpty(queryDTO.getPlatformCode())) {
            queryParam.eq("platformCode", queryDTO.getPlatformCode());
        }

        if (ObjectUtil.isNotEmpty(queryDTO.getChannelCode())) {
            queryParam.eq("channelCode", queryDTO.getChannelCode());
        }

        if (ObjectUtil.isNotEmpty(queryDTO.getStoreId())) {
            queryParam.eq("storeId", queryDTO.getStoreId());
        }

        if (ObjectUtil.isNotEmpty(queryDTO.getStatus())) {
            queryParam.eq("status", queryDTO.getStatus());
        }

        if (ObjectUtil.isNotEmpty(queryDTO.getType())) {
            queryParam.eq("type", queryDTO.getType());
        }

        // A time range is applied only when both of its bounds are present. If only one bound is
        // given, that range is ignored.
        if (ObjectUtil.isNotEmpty(queryDTO.getStartTimeStart()) && ObjectUtil.isNotEmpty(queryDTO.getStartTimeEnd())) {
            queryParam.gte("startTime", queryDTO.getStartTimeStart());
            queryParam.lte("startTime", queryDTO.getStartTimeEnd());
        }

        if (ObjectUtil.isNotEmpty(queryDTO.getEndTimeStart()) && ObjectUtil.isNotEmpty(queryDTO.getEndTimeEnd())) {
            queryParam.gte("endTime", queryDTO.getEndTimeStart());
            queryParam.lte("endTime", queryDTO.getEndTimeEnd());
        }
    }

}
