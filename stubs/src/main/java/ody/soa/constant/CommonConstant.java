// Stand-in for the vendor's SOA constants: the company id the single-company deployment runs under.
package ody.soa.constant;

public class CommonConstant {

    public static final Long COMPANY_ID = ody.soa.util.CommonConstant.COMPANY_ID;
}
