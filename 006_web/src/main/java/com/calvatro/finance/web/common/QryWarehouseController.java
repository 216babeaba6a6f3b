/*
 * Serves a POST endpoint that pages through store warehouses via WarehouseServiceFacade, limited
 * to the warehouse ids held in the session. It rejects callers without user info and builds the
 * query from the request body. On any exception it logs through both OdyExceptionFactory and the
 * class logger, and returns a fixed failure message rather than the exception text.
 */
package com.calvatro.finance.web.common;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.WarehouseServiceFacade;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import ody.soa.product.request.StockListStoreWarehouseByPageRequest;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = {"warehouseRead"})
public class QryWarehouseController extends BaseAction {


    @Autowired
    private WarehouseServiceFacade warehouseServiceFacade;

    private static final transient Logger log = LogUtils.getLogger(QryWarehouseController.class);

    @PostMapping({"/queryWarehouseList"})
    @ResponseBody
    public Object queryWarehouseList(@RequestBody PagerRequestVO<StockListStoreWarehouseByPageRequest> requestVO) {
        try {
            UserInfo userCache= UserContainer.getUserInfo();
            // Default query, used when the body has no obj.
            StockListStoreWarehouseByPageRequest storeWarehouseInDTO = new StockListStoreWarehouseByPageRequest();
            // Missing cached user info is answered as a lost login before any query is built from
            // the body.
            if(userCache==null){
                return  this.failReturnObject("请重新登录");
            }
            // With a null body, the default query goes to the facade without paging or warehouse
            // ids.
            if(requestVO!=null){
                storeWarehouseInDTO = requestVO.getObj() != null ? requestVO.getObj() : storeWarehouseInDTO;
                storeWarehouseInDTO.setCurrentPage(requestVO.getCurrentPage());
                storeWarehouseInDTO.setItemsPerPage(requestVO.getItemsPerPage());
                // Warehouse ids come from the session and replace any ids the client put in obj.
                storeWarehouseInDTO.setIds(SessionHelper.getWarehouseIds());
            }
            return successReturnObject(warehouseServiceFacade.queryWarehousePage(storeWarehouseInDTO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("获取仓库信息异常："+e.getMessage(),e);
            return failReturnObject("获取仓库信息失败");
        }
    }
}
