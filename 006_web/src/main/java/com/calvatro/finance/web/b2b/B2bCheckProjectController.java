/*
 * Manages B2B check projects through a paged project list, a save of one project from a DTO, and
 * an unpaged list from queryAllProjectName. Each endpoint delegates straight to
 * B2bCheckProjectService and only wraps the result in the standard page or object response.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2b.B2bCheckProjectDTO;
import com.calvatro.finance.model.vo.b2b.B2bCheckProjectVO;
import com.calvatro.finance.service.b2b.B2bCheckProjectService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/b2bCheckProject")
public class B2bCheckProjectController {

    @Resource
    private B2bCheckProjectService b2bCheckProjectService;

    @PostMapping("list")
    public PageResult<B2bCheckProjectVO> list(@RequestBody PageQueryArgs args){
        // The service takes the paging arguments as given and returns a ready PageVO, which is
        // wrapped unchanged.
        PageVO<B2bCheckProjectVO> list = b2bCheckProjectService.queryList(args);
        return PageResult.ok(list);
    }

    @PostMapping("save")
    public ObjectResult<Boolean> save(@RequestBody B2bCheckProjectDTO b2bCheckProjectDTO){
        // This endpoint answers true whenever the service returns normally. A failed save reaches
        // the caller only as an exception thrown by the service.
        b2bCheckProjectService.saveB2bCheckProject(b2bCheckProjectDTO);
        return ObjectResult.ok(true);
    }

    @PostMapping("queryAllProjectName")
    public ObjectResult<List<B2bCheckProjectVO>> queryAllProjectName(){
        // No filter or paging applies here. The service's full list is returned as one object.
        List<B2bCheckProjectVO> list  = b2bCheckProjectService.queryAllProjectName();
        return ObjectResult.ok(list);
    }
}
