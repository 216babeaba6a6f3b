// Stand-in for the vendor's CommissionRateService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/CommissionRateService/{method}.
package ody.soa.finance;

public interface CommissionRateService {
}
