/*
 * Persists rules as one header row plus one detail row per field of a settings object, through two
 * mappers. Writes walk the object's declared fields by reflection, call each getter and store the
 * value as a one-entry JSON object keyed by the field name. Reads merge a rule code's detail rows
 * into one JSON object and convert it with fastjson to the requested class.
 */
package com.calvatro.finance.business.manage.common.rule;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.business.mapper.common.rule.RuleConfigDetailMapper;
import com.calvatro.finance.business.mapper.common.rule.RuleConfigMapper;
import com.calvatro.finance.model.dto.common.rule.RuleDTO;
import com.calvatro.finance.model.po.common.rule.RuleDetailPO;
import com.calvatro.finance.model.po.common.rule.RulePO;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ruleConfigManage")
public class RuleConfigManageImpl implements RuleConfigManage {

    @Autowired
    private RuleConfigMapper ruleConfigMapper;

    @Autowired
    private RuleConfigDetailMapper ruleDetailMapper;

    @Override
    public void insertRuleWithTx(RulePO po) throws Exception {
        ruleConfigMapper.insert(po);
    }

    @Override
    public List<RulePO> getRules(RulePO po) throws Exception {
        List<RulePO> list = ruleConfigMapper.selectByCondition(po);
        return list;
    }

    @Override
    public Integer getRuleCounts(RulePO queryRule) throws Exception {
        return ruleConfigMapper.selectCountByCondition(queryRule);
    }

    @Override
    public void insertRuleDetailWithTx(RuleDetailPO po) throws Exception {
        ruleDetailMapper.insert(po);
    }

    @Override
    public void updateRuleDetailWithTx(String ruleCode, Object obj) throws Exception {
        // Each field declared on the object's own class needs a getter named get plus the
        // capitalized field name, declared on that same class, or getDeclaredMethod throws
        // NoSuchMethodException.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            Method method = obj.getClass().getDeclaredMethod("get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1));
            RuleDetailPO ruleDetail = new RuleDetailPO();
            ruleDetail.setRuleCode(ruleCode);
            ruleDetail.seteKey(field.getName());
            JSONObject json = new JSONObject();
            json.put(field.getName(), method.invoke(obj));
            // A field acceptable holding true is stored with key acceptable and value
            // {"acceptable":true}; getRuleDetails pulls the value back out by that key.
            ruleDetail.seteValue(json.toJSONString());
            // A row returned for this condition is updated; otherwise a new detail row is inserted
            // for the field.
            List list = ruleDetailMapper.selectByCondition(ruleDetail);
            if (list != null && list.size() > 0) {
                ruleDetailMapper.update(ruleDetail);
            } else {
                ruleDetailMapper.insert(ruleDetail);
            }
        }
    }

    @Override
    public void insertRulesWithTx(RuleDTO rule, Object obj) throws Exception {
        RulePO po = new RulePO();
        // Spring's BeanUtils copies matching properties from the DTO onto the header PO, which is
        // inserted before any detail row.
        BeanUtils.copyProperties(rule, po);
        this.insertRuleWithTx(po);
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            Method method = obj.getClass().getDeclaredMethod("get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1));
            RuleDetailPO ruleDetail = new RuleDetailPO();
            ruleDetail.setRuleCode(rule.getRuleCode());
            ruleDetail.seteKey(field.getName());
            JSONObject json = new JSONObject();
            json.put(field.getName(), method.invoke(obj));
            ruleDetail.seteValue(json.toJSONString());
            this.insertRuleDetailWithTx(ruleDetail);
        }
    }

    @Override
    public <T> T getRuleDetails(String ruleCode, Class<T> clazz) throws Exception {
        RuleDetailPO po = new RuleDetailPO();
        po.setRuleCode(ruleCode);
        List<RuleDetailPO> list = ruleDetailMapper.selectByCondition(po);
        if (list != null && list.size() > 0) {
            JSONObject json = new JSONObject();
            for (RuleDetailPO ruleDetail : list) {
                String key = ruleDetail.geteKey();
                // If two rows share a key, the later one in the list overwrites the earlier one.
                json.put(key, JSON.parseObject(ruleDetail.geteValue()).get(key));
            }
            return JSON.toJavaObject(json, clazz);
        }
        // No rows gives null rather than an empty object; CreditCheckRuleManageImpl relies on that
        // to choose between inserting and updating.
        return null;
    }

    @Override
    public List<RulePO> getRules(String ruleTypeCode) throws Exception {
        RulePO po = new RulePO();
        po.setRuleTypeCode(ruleTypeCode);
        List<RulePO> list = ruleConfigMapper.selectByCondition(po);
        return list;
    }
}
