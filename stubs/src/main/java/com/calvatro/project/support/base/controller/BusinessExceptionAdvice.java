// Stand-in for the vendor web layer's error answer: a business error that a controller lets through
// (BusinessException, OdyBusinessException, VisibleException) is answered as a Result with code "-1"
// and the error's text, instead of an HTTP 500.
package com.calvatro.project.support.base.controller;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.BusinessException;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.Result;

import org.slf4j.Logger;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class BusinessExceptionAdvice {

    private static final Logger logger = LogUtils.getLogger(BusinessExceptionAdvice.class);

    @ExceptionHandler({BusinessException.class, VisibleException.class})
    public Result businessError(RuntimeException e) {
        logger.warn("business error: {}", e.getMessage());
        return Result.error(e.getMessage());
    }
}
