/*
 * Requests each static page over a real HTTP connection and checks that it is served as HTML and
 * names the endpoints its scripts call. The page helper does the shared status and content-type
 * checks and hands back the body, so each test only lists the strings the page must contain.
 */
package com.calvatro.finance.web.reference;

import com.calvatro.finance.web.support.ProgramTest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Page endpoints (the merchant picker, the refund detail and its transfer include): over real HTTP each
 * answers its static page, and the page calls the endpoints it is for.
 */
@ProgramTest
class PageViewJobTest {

    @Autowired
    private TestRestTemplate http;

    /**
     * Fetches the path through the running server, requires status 200 and a content type
     * compatible with text/html, and returns the body for the callers' contains checks.
     */
    private String page(String path) {
        ResponseEntity<String> answer = http.getForEntity(path, String.class);
        assertThat(answer.getStatusCodeValue()).isEqualTo(200);
        assertThat(answer.getHeaders().getContentType().isCompatibleWith(MediaType.TEXT_HTML)).isTrue();
        return answer.getBody();
    }

    @Test
    void theMerchantPickerPageIsServed() {
        assertThat(page("/merchantRead/getMerchantListPage"))
                .contains("/merchantRead/getMerchantPageList", "/merchantRead/queryMerchantByCode");
    }

    @Test
    void theRefundDetailPageAndItsTransferIncludeAreServed() {
        // The detail page must name both the detail query and the update endpoint, and carry the
        // AUDIT_TYPE marker its script uses.
        assertThat(page("/refundManage/getRefundManageDetailPage"))
                .contains("/refundManage/queryRefundManageDetail", "/refundManage/updateRefundDetail", "AUDIT_TYPE");
        // The transfer include posts to the same update endpoint as the detail page, so both pages
        // are checked for it.
        assertThat(page("/refundManage/getRefundManageTransferPage"))
                .contains("CONFIRM_OFFLINE_REFUND_TYPE", "offlinePaySerial", "refundChannel", "/refundManage/updateRefundDetail");
    }
}
