// Part of the stand-ins for the vendor's request context: every web request starts and ends with a clean
// per-thread context (SystemContext, user token, data-filter switches, a PageHelper page no query took), so
// nothing set by one request leaks into the next one served by the same thread; unset values fall back to the
// signed-in identity.
package com.calvatro.architecture.caddy;

import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;
import com.github.pagehelper.PageHelper;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

@Component
public class SystemContextFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        clear();
        try {
            chain.doFilter(request, response);
        } finally {
            clear();
        }
    }

    private static void clear() {
        SystemContext.clean();
        EmployeeContainer.setUt(null);
        SessionHelper.clearFilters();
        PageHelper.clearPage();
    }
}
