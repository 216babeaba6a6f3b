/*
 * Offers paged listing, saving, and a full per-store lookup of B2B reconciliation project
 * configuration, each delegated straight to one service. The list endpoint takes the shared B2B
 * check query inside a page request, and save takes a config DTO. The lookup is a GET bound from
 * query parameters instead of a JSON body.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.dto.b2b.B2bStoreCheckProjectConfigDTO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectConfigVO;
import com.calvatro.finance.service.b2b.B2bStoreCheckProjectConfigService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * B2B- 对账门店项目配置表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/b2bStoreCheckProjectConfig")
public class B2bStoreCheckProjectConfigController {

    @Resource
    private B2bStoreCheckProjectConfigService b2bStoreCheckProjectConfigService;


    @PostMapping(value = "list")
    public PageResult<B2bStoreCheckProjectConfigVO> list(@RequestBody PageRequestVO<B2bCheckCommonQueryDTO> queryParam) {
        // The whole page request, filter and paging together, is forwarded, and the returned page
        // is wrapped unchanged.
        PageVO<B2bStoreCheckProjectConfigVO> list = b2bStoreCheckProjectConfigService.queryList(queryParam);
        return PageResult.ok(list);
    }


    @PostMapping(value = "save")
    public ObjectResult<Boolean> save(@RequestBody B2bStoreCheckProjectConfigDTO dto) {
        // The response is always true once the service returns. A failed save reaches the caller
        // only as an exception from the service.
        b2bStoreCheckProjectConfigService.save(dto);
        return ObjectResult.ok(true);
    }

    @GetMapping(value = "queryAllStoreConfig")
    public ObjectResult<List<B2bStoreCheckProjectConfigVO>> queryAllStoreConfig(Long projectId,String channelCode) {
        // projectId and channelCode bind from same-named query parameters and arrive as null when
        // absent. The middle argument is always passed as null, so callers cannot filter on it
        // through this endpoint.
        List<B2bStoreCheckProjectConfigVO> b2bStoreCheckProjectConfigVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(projectId, null, channelCode);
        return ObjectResult.ok(b2bStoreCheckProjectConfigVOS);
    }

}
