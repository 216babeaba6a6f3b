/*
 * Describes one entry in the platform's difference analysis, either a text rule or a scene, with
 * an id and a parent id.
 */
package com.calvatro.finance.model.dto.b2c;

import com.calvatro.finance.model.enums.b2c.SceneEnum;

/**
 * 本平台差异分析，某一条规则或场景的记录dto
 */
public class LocalDiffRuleRecordDTO {

    private Integer id;
    private Integer parentId;
    private String rule;
    private SceneEnum sceneEnum;
    private final Boolean isRule;
    /**
     * Both flags are final and set by the chosen constructor, so one is true and the other false
     * for the life of the object.
     */
    private final Boolean isScene;

    public LocalDiffRuleRecordDTO(Integer id, Integer parentId, String rule) {
        this.id = id;
        this.parentId = parentId;
        this.rule = rule;
        this.isRule = true;
        this.isScene = false;
    }

    /**
     * Leaves rule null, just as the String constructor leaves sceneEnum null.
     */
    public LocalDiffRuleRecordDTO(Integer id, Integer parentId, SceneEnum sceneEnum) {
        this.id = id;
        this.parentId = parentId;
        this.sceneEnum = sceneEnum;
        this.isRule = false;
        this.isScene = true;
    }

    /**
     * Calling of with a bare null as the third argument does not compile, because it matches both
     * overloads; cast it to String or SceneEnum.
     */
    public static LocalDiffRuleRecordDTO of(Integer id, Integer parentId, String rule) {
        return new LocalDiffRuleRecordDTO(id, parentId, rule);
    }

    public static LocalDiffRuleRecordDTO of(Integer id, Integer parentId, SceneEnum sceneEnum) {
        return new LocalDiffRuleRecordDTO(id, parentId, sceneEnum);
    }

    public Integer getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getRule() {
        return rule;
    }

    public Boolean isRule() {
        return isRule;
    }

    public Boolean isScene() {
        return isScene;
    }

    public SceneEnum getSceneEnum() {
        return sceneEnum;
    }
}
