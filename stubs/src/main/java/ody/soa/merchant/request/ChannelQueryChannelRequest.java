// Stand-in for the vendor's merchant request class: a plain bean with the fields this program uses.
package ody.soa.merchant.request;

import ody.soa.util.SoaDTO;

public class ChannelQueryChannelRequest extends SoaDTO {
}
