/*
 * Fetches a page of operation logs from the golog query facade and reshapes each entry into a
 * LogVO for display. listOperaActionPage turns the incoming LogQueryVO into a LogQueryDTO through
 * convertToLogQueryDTO, runs the paged query and maps the returned entries one by one. The total
 * count is carried over unchanged. The facade field is shared by all calls and is told how to
 * create and fill a PageResult.
 */
package com.calvatro.finance.business.manage.log;

import com.calvatro.finance.business.manage.ActionLogService;
import com.calvatro.finance.model.vo.golog.LogQueryVO;
import com.calvatro.finance.model.vo.golog.LogVO;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.util.date.DateFormat;
import com.calvatro.util.date.DatetimeUtils;

import golog.plugin.LogQueryFacade;
import golog.plugin.model.LogQueryDTO;
import golog.plugin.model.LogResponseDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ActionLogServiceImpl implements ActionLogService  {

    /**
     * The facade starts each result as a PageResult with null data and fills it through the total
     * and data setters given here.
     */
    private LogQueryFacade<PageResult<LogResponseDTO>> facade = new LogQueryFacade<>(
            () -> new PageResult<>(null), PageResult::setTotal, ListResult::setData);

    @Override
    public PageResult<LogVO> listOperaActionPage(LogQueryVO args) {
 
        LogQueryDTO queryDto = convertToLogQueryDTO(args);
        PageResult<LogResponseDTO> ret = facade.queryOperationByPage(queryDto);
        List<LogResponseDTO> respList = ret.getData();
 
        List<LogVO> logList = new ArrayList<>();
        // The result wraps logList before the loop fills it. Its total comes from the facade's
        // page, not from the size of this page.
        PageResult<LogVO> result = new PageResult<>(logList).withTotal(ret.getTotal());
        respList.forEach(item->{
        	LogVO log = new LogVO();
        	// Each entry's context map must be non-null, since every field below is read from it.
        	Map<String,Object> context = item.getContext();
            //日志时间
            if(item.getCreateTimestamp()!=null){
            	log.setTimeStr(DatetimeUtils.formatDate(item.getCreateTimestamp(), "yyyy-MM-dd HH:mm:ss"));
            }
            // The user name falls back from createUsername to username, and is an empty string
            // when neither is set.
            log.setUserName(null!=context.get("createUsername")?(String)context.get("createUsername"):"");
            if("".equals(log.getUserName())){
            	log.setUserName(null!=context.get("username")?(String)context.get("username"):"");
            }
            List<String> notes = item.getNotes();
            if(null!=notes && !notes.isEmpty()){
                // Notes are joined with commas, so [a, b] becomes "a,b". With no notes the note
                // stays unset.
                log.setNote(notes.stream().collect(Collectors.joining(",")));
            }
			//获取操作类型
			log.setOperatorType(null != context.get("operatorType") ? (String) context.get("operatorType") : "");

            // createuserid wins. Otherwise updateUserid, when present, overrides createUserid. The
            // stored values must be Long, or the cast fails.
            if(null!=context.get("createuserid")){
                log.setOperatorUserId((Long)context.get("createuserid"));
            }else {
                if(null!=context.get("createUserid")){
                    log.setOperatorUserId((Long)context.get("createUserid"));
                }
                if(null!=context.get("updateUserid")){
                    log.setOperatorUserId((Long)context.get("updateUserid"));
                }
            }
            logList.add(log);
        });
        return result;
    }

    private LogQueryDTO convertToLogQueryDTO(LogQueryVO args) {
        LogQueryDTO queryDto = new LogQueryDTO();
        queryDto.setPageNo(args.getPage());
        queryDto.setPageSize(args.getLimit());
        queryDto.setContext(args.getFilters());
        // Relation ids take precedence. Model and modelId are applied only when no relation ids
        // are given.
        if (CollectionUtils.isNotEmpty(args.getRelationIds())) {
            queryDto.setRelationIds(args.getRelationIds());
        } else {
            if (StringUtils.isNotBlank(args.getModel())) {
                queryDto.setModel(args.getModel());
            }
            if (StringUtils.isNotBlank(args.getModelId())) {
                queryDto.setRefid(args.getModelId());
            }
        }

        if (StringUtils.isNotBlank(args.getStartDateStr())) {
            // Start and end dates are set only for non-blank strings.
            queryDto.setStartDate(DateFormat.tryParse(args.getStartDateStr()));
        }
        if (StringUtils.isNotBlank(args.getEndDateStr())) {
            queryDto.setEndDate(DateFormat.tryParse(args.getEndDateStr()));
        }
        return queryDto;
    }
}
