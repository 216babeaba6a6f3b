/*
 * Carries one distributor record together with the filters used to search for such records, and
 * inherits page number and page size so the same object can drive a paged list query. Most fields
 * use wrapper types, so null means a value was never set and stays distinct from 0. Record fields
 * (hierarchy path, parent, recruiter, proxy, addresses, document images, audit fields) sit beside
 * filter fields such as the id lists, the text time ranges and nameEqual. getUserIdsStr turns the
 * userIds list into one comma-separated string for an SQL parameter, and toString gives a text
 * dump.
 */
package com.calvatro.finance.business.facade.client.agent;

import java.util.Date;
import java.util.List;

/**
 * Extending PagePO gives every instance currentPage 0 and itemsPerPage 10 unless they are set, and
 * the inherited getLimitClauseStart turns those into a row offset. The audit accessors further
 * down override ones inherited from the parent chain.
 */
public class DistributorDTO extends PagePO {
	/**
	 * Kept fixed so serialized instances from earlier builds still deserialize; changing it makes
	 * Java reject those streams with InvalidClassException.
	 */
	private static final long serialVersionUID = 1530811213875084805L;

	/**
	 * Key of a single record, and the only field the one-argument constructor fills.
	 */
	private Long id;
	/**
	 * Raw List: nothing here checks or converts its elements, so whoever fills it and whoever
	 * reads it must agree on the element type. Like every List here, the getter hands back the
	 * stored list itself, so a caller's changes alter this object.
	 */
	private List ids;
	private String name; // 名称
	private Long userId; // 用户id
	private String userName; // 用户名
	private Long deptId; // 部门id
	private String deptCode; //部门编号
	private String deptName; // 所属部门
	private Long commissionId; //奖金类目
	private String commissionName; // 奖金类目
	/**
	 * Stored and returned exactly as given; this class neither builds the /1/2/3/ form nor checks
	 * it.
	 */
	private String path; // 路径，以/1/2/3/的格式标识，该实体在根结构中的路径。
	private Long parentId; // 父级Id（父级业务员或者送货商）
	/**
	 * Kept independently of parentId; setting one never changes the other, so both can hold values
	 * at the same time.
	 */
	private List parentIds; // 父级Id（父级业务员或者送货商）
	private String parentName; // 父级名称
	private Integer currentdateChildNum; // 下级客户数
	/**
	 * Separate from currentdateChildNum above despite the shared label; each has its own accessors
	 * and neither is computed from the other.
	 */
	private Integer childNum; // 下级客户数
	private Long recruitId; // 招募人Id
	private String recruitName; // 招募人名称
	/**
	 * Being Integer, null stays distinct from 0 (pending). Per the note, 9 is a list-filter value
	 * rather than an approval outcome.
	 */
	private Integer status; // 审批状态：0待审批、1审批中、2同意、3拒绝/退回，9用于列表过滤所有列表或者用于按老默认，注意：目前不存在【审批中】状态
	private Date joiningTime; // 入驻时间
	private Long proxyId; // 委托者或者报单员Id （仅针对被委托或者报单，会绑定店铺或者升级用）
	private String proxyName; // 委托者名称
	private String storeName; // 店铺名称：对应destributor.name
	/**
	 * level lists 0 to 3, while type below also allows -1; the two are separate fields and nothing
	 * here keeps them in step.
	 */
	private Integer level; // 等级，0配送员，1配送商，2分销商，3服务商；若是存在多个下级均为业务员，则以等级最大值为准。
	private Long topId; // 顶级服务商Id
	private Long childId; // 最后一个子分销商
	private Date registrationTime; // 注册时间
	private Integer type; // 类型：-1服务商（顶级代理商）、0配送员、1配送商、2分销商、3服务商
	private Integer consumeStatus; // 上次购买方式。1线上。2线下。
	private String u8Code; // 外接主键，如供应商6位针对u8等业务设定的编码
	private String mobile; // 手机号
	private String idCard; // 身份证号码 
	private Integer receiveProvince; // 收货人地址省ID
	private String receiveProvinceName; // 收货人地址省名
	private Integer receiveCity; // 收货人地址市ID
	private String receiveCityName; // 收货人地址市名
	private Integer receiveDistrict; // 收货人地址区ID
	private String receiveDistrictName; // 收货人地址区名
	private String receiveAddress; // 收货人地址
	private Integer storeProvince; // 店铺地址省ID
	private String storeProvinceName; // 店铺地址省名
	private Integer storeCity; // 店铺地址市ID
	private String storeCityName; // 店铺地址市名
	private Integer storeDistrict; // 店铺地址区ID
	private String storeDistrictName; // 店铺地址区名
	private String storeAddress; // 店铺地址
	private String idCardPhotoFront; // 代理商身份照.正反面.身份证正面图片
	private String idCardPhotoBack; // 代理商身份照.正反面.身份证反面图片
	private String paymentPhoto; // 收支结算证明
	private String businessLicense; // 营业执照
	private String qrcodeUrl; // 二维码
	/**
	 * The five audit fields from here down are reached through overriding accessors, so base-class
	 * code that calls getIsAvailable() and the rest reads and writes these fields through dynamic
	 * dispatch. Note that 0 means enabled here.
	 */
	private Integer isAvailable; // 状态 0：启用 1：禁用
	private Integer isDeleted; // 删除标志。0未删除 1已删除
	private Integer versionNo; // 当前版本号
	private Date createTime; // 创建日期
	private Date updateTime; // 修改时间
	
	/**
	 * These three subtree figures are only carried; nothing in this class counts or updates them.
	 */
	private Integer subCount; // 节点下所有子节点数量（包括自己）
	private Integer subLevels; // 节点下所有子节点级别数（包括自己）
    private Integer maxLevel; // 节点下所有子节点中的节点级别最大数差值（包括自己）
    /**
     * Raw List like ids; its element type is whatever the code that fills it puts in.
     */
    private List areaIds;
    
    /**
     * Held apart from name so one object can carry both a name value and an exact-match condition.
     */
    private String nameEqual; // 名称完全匹配查询条件
    /**
     * Primitive, so an unset flag reads false, which the note maps to the 'yes' case. The same
     * field is reached through isNotCommission(), getIsNotCommission(), setNotCommission() and
     * setIsNotCommission().
     */
    private boolean isNotCommission = false;//用来判断是否业务员编辑唯一角色 true:不是 false:是
    /**
     * The note says Long values, but the List is raw; getUserIdsStr prints whatever elements it
     * holds through their toString.
     */
    private List userIds; //Long型数组，用户集合
    /**
     * These time bounds are Strings, not Date, so no format is checked when they are set; any
     * parsing happens where they are read.
     */
    private String startTime; //注册开始时间
    private String endTime; //注册结束时间
    private String createStartTime; // 创建开始时间
    private String createEndTime; // 创建结束时间
    private Integer updateDept; //修改部门
    private Integer registrationType; // 注册类型：0新业务模式，1旧业务模式
    private String jobNumber; //工号
    private Long teamSpokesman; //团队代言人
    private String teamSpokesmanName; //团队代言人名称
    private Long parentSpokesman; //上级代言人
    private String parentSpokesmanName; //上级代言人名称
    private Integer userType; //用户类型
    private Long spokesManLevel; //代言人等级
    private String spokesManLevelName; //代言人等级名称
    
    private Long giveDistributorId; // 提供客户Id
	/**
	 * Uses the same codes as type (3, 2, 1, 0, -1), so values set here should come from that set.
	 */
	private Integer giveDistributorType; // 以什么角色提供（3、2、1、0、-1）
	/**
	 * typeList and statusList are the many-value counterparts of type and status, each independent
	 * of its single-value field.
	 */
	private List typeList;
	private Integer commissionStatus; // 是否有交易奖金：1-是，0-否
	private Integer bonusStatus; // 是否有推广奖金：1-是，0-否
	private String nickName; //昵称
	private String weixin; //微信号
	private String email;
	
	private List statusList;
	
	public List getStatusList() {
		return statusList;
	}

	public void setStatusList(List statusList) {
		this.statusList = statusList;
	}

	public Integer getChildNum() {
		return childNum;
	}

	public void setChildNum(Integer childNum) {
		this.childNum = childNum;
	}

	/**
	 * Declaring the Long constructor removes Java's implicit default one, so this explicit no-arg
	 * constructor is what keeps new DistributorDTO() and reflection-based bean creation working.
	 */
	public DistributorDTO() {
		
	}
	
	/**
	 * Sets only id; the implicit super() call still applies the paging defaults of page 0 and 10
	 * per page.
	 */
	public DistributorDTO(Long id) {
		this.id = id;
	}

	public Integer getCommissionStatus() {
		return commissionStatus;
	}

	public void setCommissionStatus(Integer commissionStatus) {
		this.commissionStatus = commissionStatus;
	}

	public Integer getBonusStatus() {
		return bonusStatus;
	}

	public void setBonusStatus(Integer bonusStatus) {
		this.bonusStatus = bonusStatus;
	}

	public List getTypeList() {
		return typeList;
	}

	public void setTypeList(List typeList) {
		this.typeList = typeList;
	}

	public Long getGiveDistributorId() {
		return giveDistributorId;
	}

	public void setGiveDistributorId(Long giveDistributorId) {
		this.giveDistributorId = giveDistributorId;
	}

	public Integer getGiveDistributorType() {
		return giveDistributorType;
	}

	public void setGiveDistributorType(Integer giveDistributorType) {
		this.giveDistributorType = giveDistributorType;
	}

	public String getTeamSpokesmanName() {
		return teamSpokesmanName;
	}

	public void setTeamSpokesmanName(String teamSpokesmanName) {
		this.teamSpokesmanName = teamSpokesmanName;
	}

	public String getParentSpokesmanName() {
		return parentSpokesmanName;
	}

	public void setParentSpokesmanName(String parentSpokesmanName) {
		this.parentSpokesmanName = parentSpokesmanName;
	}

	public Long getParentSpokesman() {
		return parentSpokesman;
	}

	public void setParentSpokesman(Long parentSpokesman) {
		this.parentSpokesman = parentSpokesman;
	}

	public Long getTeamSpokesman() {
		return teamSpokesman;
	}

	public void setTeamSpokesman(Long teamSpokesman) {
		this.teamSpokesman = teamSpokesman;
	}

	public Integer getRegistrationType() {
		return registrationType;
	}

	public void setRegistrationType(Integer registrationType) {
		this.registrationType = registrationType;
	}

	/**
	 * Boolean-style getter for the same flag that getIsNotCommission() returns.
	 */
	public boolean isNotCommission() {
		return isNotCommission;
	}

	public Long getSpokesManLevel() {
		return spokesManLevel;
	}

	public void setSpokesManLevel(Long spokesManLevel) {
		this.spokesManLevel = spokesManLevel;
	}

	public String getSpokesManLevelName() {
		return spokesManLevelName;
	}

	public void setSpokesManLevelName(String spokesManLevelName) {
		this.spokesManLevelName = spokesManLevelName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getJobNumber() {
		return jobNumber;
	}

	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public List getParentIds() {
		return parentIds;
	}

	public void setParentIds(List parentIds) {
		this.parentIds = parentIds;
	}
	
	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public Integer getUpdateDept() {
		return updateDept;
	}

	public void setUpdateDept(Integer updateDept) {
		this.updateDept = updateDept;
	}

	public String getCreateStartTime() {
		return createStartTime;
	}

	public void setCreateStartTime(String createStartTime) {
		this.createStartTime = createStartTime;
	}

	public String getCreateEndTime() {
		return createEndTime;
	}

	public void setCreateEndTime(String createEndTime) {
		this.createEndTime = createEndTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public List getUserIds() {
		return userIds;
	}

	//联合sql 参数 分割
	public String getUserIdsStr() {
		// Builds one comma-separated string by trimming the brackets off List.toString(). A null
		// or empty list yields null rather than an empty string, so callers must test for null
		// before putting it into SQL.
		if (null != userIds && userIds.size() != 0) {
			String str = userIds.toString();
			// Example: a list holding 3, 15 and 42 prints as [3, 15, 42], and cutting the first
			// and last character leaves 3, 15, 42 with a space after each comma.
			return str.substring(1,str.length()-1);
		} else {
			return null;
		}
	}

	public void setUserIds(List userIds) {
		this.userIds = userIds;
	}

	/**
	 * Both setters write the same field, so binding under either property name, notCommission or
	 * isNotCommission, sets the one flag.
	 */
	public void setNotCommission(boolean isNotCommission) {
		this.isNotCommission = isNotCommission;
	}

	/**
	 * Returns the same field as isNotCommission().
	 */
	public boolean getIsNotCommission() {
		return isNotCommission;
	}

	public void setIsNotCommission(boolean isNotCommission) {
		this.isNotCommission = isNotCommission;
	}

	/**
	 * Static, so JavaBeans introspection does not report it as a property; it only exposes the
	 * serialization constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getNameEqual() {
		return nameEqual;
	}

	public void setNameEqual(String nameEqual) {
		this.nameEqual = nameEqual;
	}

	public List getAreaIds() {
		return areaIds;
	}

	public void setAreaIds(List areaIds) {
		this.areaIds = areaIds;
	}

	public Integer getMaxLevel() {
		return maxLevel;
	}

	public void setMaxLevel(Integer maxLevel) {
		this.maxLevel = maxLevel;
	}

	public Integer getSubCount() {
		return subCount;
	}

	public void setSubCount(Integer subCount) {
		this.subCount = subCount;
	}
	
	public Integer getSubLevels() {
		return subLevels;
	}
	
	public void setSubLevels(Integer subLevels) {
		this.subLevels = subLevels;
	}
	
	public Long getChildId() {
		return childId;
	}

	public void setChildId(Long childId) {
		this.childId = childId;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public Long getRecruitId() {
		return recruitId;
	}

	public void setRecruitId(Long recruitId) {
		this.recruitId = recruitId;
	}

	public String getRecruitName() {
		return recruitName;
	}

	public Date getJoiningTime() {
		return joiningTime;
	}

	public void setJoiningTime(Date joiningTime) {
		this.joiningTime = joiningTime;
	}

	public Long getProxyId() {
		return proxyId;
	}

	public void setProxyId(Long proxyId) {
		this.proxyId = proxyId;
	}

	public String getProxyName() {
		return proxyName;
	}

	public void setProxyName(String proxyName) {
		this.proxyName = proxyName;
	}

	public void setRecruitName(String recruitName) {
		this.recruitName = recruitName;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}
	
	public Long getTopId() {
		return topId;
	}

	public void setTopId(Long topId) {
		this.topId = topId;
	}

	public String getCommissionName() {
		return commissionName;
	}

	public void setCommissionName(String commissionName) {
		this.commissionName = commissionName;
	}

	public Long getDeptId() {
		return deptId;
	}

	public void setDeptId(Long deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public Long getCommissionId() {
		return commissionId;
	}

	public void setCommissionId(Long commissionId) {
		this.commissionId = commissionId;
	}

	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public List getIds()
    {
        return ids;
    }

    public void setIds( List ids )
    {
        this.ids = ids;
    }
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Long getUserId() {
		return userId;
	}
	
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getStoreName() {
		return storeName;
	}
	
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}	
	
	public Date getRegistrationTime() {
		return registrationTime;
	}

	public void setRegistrationTime(Date registrationTime) {
		this.registrationTime = registrationTime;
	}

	public Integer getType() {
		return type;
	}
	
	public void setType(Integer type) {
		this.type = type;
	}
	
	public Integer getCurrentdateChildNum() {
		return currentdateChildNum;
	}

	public void setCurrentdateChildNum(Integer currentdateChildNum) {
		this.currentdateChildNum = currentdateChildNum;
	}
	
	public Integer getConsumeStatus() {
		return consumeStatus;
	}

	public void setConsumeStatus(Integer consumeStatus) {
		this.consumeStatus = consumeStatus;
	}
	
	public String getU8Code() {
		return u8Code;
	}

	public void setU8Code(String u8Code) {
		this.u8Code = u8Code;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public Integer getReceiveProvince() {
		return receiveProvince;
	}

	public void setReceiveProvince(Integer receiveProvince) {
		this.receiveProvince = receiveProvince;
	}
	
	public String getReceiveProvinceName() {
		return receiveProvinceName;
	}

	public void setReceiveProvinceName(String receiveProvinceName) {
		this.receiveProvinceName = receiveProvinceName;
	}

	public Integer getReceiveCity() {
		return receiveCity;
	}

	public void setReceiveCity(Integer receiveCity) {
		this.receiveCity = receiveCity;
	}

	public String getReceiveCityName() {
		return receiveCityName;
	}

	public void setReceiveCityName(String receiveCityName) {
		this.receiveCityName = receiveCityName;
	}

	public Integer getReceiveDistrict() {
		return receiveDistrict;
	}

	public void setReceiveDistrict(Integer receiveDistrict) {
		this.receiveDistrict = receiveDistrict;
	}

	public String getReceiveDistrictName() {
		return receiveDistrictName;
	}

	public void setReceiveDistrictName(String receiveDistrictName) {
		this.receiveDistrictName = receiveDistrictName;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	public Integer getStoreProvince() {
		return storeProvince;
	}

	public void setStoreProvince(Integer storeProvince) {
		this.storeProvince = storeProvince;
	}
	
	public String getStoreProvinceName() {
		return storeProvinceName;
	}

	public void setStoreProvinceName(String storeProvinceName) {
		this.storeProvinceName = storeProvinceName;
	}

	public Integer getStoreCity() {
		return storeCity;
	}

	public void setStoreCity(Integer storeCity) {
		this.storeCity = storeCity;
	}

	public String getStoreCityName() {
		return storeCityName;
	}

	public void setStoreCityName(String storeCityName) {
		this.storeCityName = storeCityName;
	}

	public Integer getStoreDistrict() {
		return storeDistrict;
	}

	public void setStoreDistrict(Integer storeDistrict) {
		this.storeDistrict = storeDistrict;
	}

	public String getStoreDistrictName() {
		return storeDistrictName;
	}

	public void setStoreDistrictName(String storeDistrictName) {
		this.storeDistrictName = storeDistrictName;
	}

	public String getStoreAddress() {
		return storeAddress;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	public String getIdCardPhotoFront() {
		return idCardPhotoFront;
	}

	public void setIdCardPhotoFront(String idCardPhotoFront) {
		this.idCardPhotoFront = idCardPhotoFront;
	}

	public String getIdCardPhotoBack() {
		return idCardPhotoBack;
	}

	public void setIdCardPhotoBack(String idCardPhotoBack) {
		this.idCardPhotoBack = idCardPhotoBack;
	}

	public String getPaymentPhoto() {
		return paymentPhoto;
	}

	public void setPaymentPhoto(String paymentPhoto) {
		this.paymentPhoto = paymentPhoto;
	}

	public String getBusinessLicense() {
		return businessLicense;
	}

	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}

	public String getQrcodeUrl() {
		return qrcodeUrl;
	}

	public void setQrcodeUrl(String qrcodeUrl) {
		this.qrcodeUrl = qrcodeUrl;
	}
	
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public Integer getIsAvailable() {
        return isAvailable;
    }
    
	@Override
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
    
	@Override
    public Integer getIsDeleted() {
        return isDeleted;
    }
    
	@Override
    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }
    
	@Override
    public Integer getVersionNo() {
        return versionNo;
    }
    
	@Override
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
    
	/**
	 * createTime and updateTime are mutable java.util.Date objects, and these accessors store and
	 * return the object itself, so later changes made by a caller show up here.
	 */
	@Override
    public Date getCreateTime() {
        return createTime;
    }
    
	@Override
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    
	@Override
    public Date getUpdateTime() {
        return updateTime;
    }
    
	@Override
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
    
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
	
	/**
	 * Builds a bracketed name=value dump in which unset fields print as null. It leaves out
	 * childNum, typeList, statusList, the give-distributor, commission and bonus status,
	 * spokesman, contact and paging fields, so those never appear in its text.
	 */
	@Override
	public String toString() {
		return "DistributorDTO [id=" + id + ", ids=" + ids + ", name=" + name + ", userId=" + userId + ", userName=" + userName + ", deptId=" + deptId
				+ ", deptCode=" + deptCode + ", deptName=" + deptName + ", commissionId=" + commissionId + ", commissionName=" + commissionName + ", path="
				+ path + ", parentId=" + parentId + ", parentIds=" + parentIds + ", parentName=" + parentName + ", currentdateChildNum=" + currentdateChildNum
				+ ", recruitId=" + recruitId + ", recruitName=" + recruitName + ", status=" + status + ", joiningTime=" + joiningTime + ", proxyId=" + proxyId
				+ ", proxyName=" + proxyName + ", storeName=" + storeName + ", level=" + level + ", topId=" + topId + ", childId=" + childId + ", registrationTime="
				+ registrationTime + ", type=" + type + ", consumeStatus=" + consumeStatus + ", u8Code=" + u8Code + ", mobile=" + mobile
				+ ", idCard=" + idCard + ", receiveProvince=" + receiveProvince + ", receiveProvinceName=" + receiveProvinceName
				+ ", receiveCity=" + receiveCity + ", receiveCityName=" + receiveCityName + ", receiveDistrict=" + receiveDistrict
				+ ", receiveDistrictName=" + receiveDistrictName + ", receiveAddress=" + receiveAddress + ", storeProvince=" + storeProvince
				+ ", storeProvinceName=" + storeProvinceName + ", storeCity=" + storeCity + ", storeCityName=" + storeCityName
				+ ", storeDistrict=" + storeDistrict + ", storeDistrictName=" + storeDistrictName + ", storeAddress=" + storeAddress
				+ ", idCardPhotoFront=" + idCardPhotoFront + ", idCardPhotoBack=" + idCardPhotoBack + ", paymentPhoto=" + paymentPhoto
				+ ", businessLicense=" + businessLicense + ", qrcodeUrl=" + qrcodeUrl + ", isAvailable=" + isAvailable + ", isDeleted=" + isDeleted
				+ ", versionNo=" + versionNo + ", createTime=" + createTime + ", updateTime=" + updateTime + ", subCount=" + subCount + ", subLevels=" + subLevels
				+ ", maxLevel=" + maxLevel + ", areaIds=" + areaIds + ", nameEqual=" + nameEqual + ", isNotCommission=" + isNotCommission
				+ ", userIds=" + userIds + ", startTime=" + startTime + ", endTime=" + endTime + ", createStartTime=" + createStartTime + ", createEndTime="
				+ createEndTime + ", updateDept=" + updateDept + ", registrationType=" + registrationType + "]";
	}
	
}
