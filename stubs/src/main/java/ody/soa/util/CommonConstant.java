// Stand-in for the vendor's SOA constants: the company id the single-company deployment runs under.
package ody.soa.util;

public class CommonConstant {

    public static final Long COMPANY_ID = 2915L;
}
