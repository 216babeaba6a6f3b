/*
 * Decision tree that maps a difference record to a scene. The root holds child nodes only. Inner
 * nodes hold an Aviator rule evaluated against the DTO's properties, and leaves hold a SceneEnum.
 * recursionLocateDiff walks the tree depth first and returns the first leaf reached through
 * passing rules. Each rule's outcome and the chosen scene are appended to the DTO's pass
 * expression, so the path taken can be read afterwards.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.googlecode.aviator.AviatorEvaluator;
import com.googlecode.aviator.Expression;
import com.googlecode.aviator.Options;
import com.calvatro.finance.model.dto.b2c.LocalDiffInfoDTO;
import com.calvatro.finance.model.enums.b2c.SceneEnum;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * @Description 规则树
 */
public class LocateDiffTree {
    /**
     * ID
     */
    private Integer id;
    /**
     * 是否是根节点
     */
    private final Boolean isRoot;
    /**
     * 是否是叶子节点
     */
    private final Boolean isLeaf;

    /**
     * 非叶子节点的下一节点树
     */
    private List<LocateDiffTree> nodes;
    /**
     * 非叶子节点的规则
     */
    private String nodeRule;

    /**
     * 叶子节点的场景枚举
     */
    private SceneEnum sceneEnum;

    /**
     * create root
     */
    public LocateDiffTree(LocateDiffTree ... nodes) {
        // The root gets id 0 and no rule, so the walk passes it without evaluating anything.
        this.id = 0;
        this.isRoot = true;
        this.isLeaf = false;
        this.nodes = Arrays.asList(nodes);
    }

    /**
     * create leaf
     * @param id 节点层级
     * @param sceneEnum 场景枚举
     */
    public LocateDiffTree(Integer id, SceneEnum sceneEnum) {
        this.id = id;
        this.isRoot = false;
        this.isLeaf = true;
        this.sceneEnum = sceneEnum;
    }

    /**
     * 非叶子节点
     * @param id 节点层级
     * @param nodeRule 规则表达式
     * @param nodes 子节点
     */
    public LocateDiffTree(Integer id, String nodeRule, LocateDiffTree ... nodes) {
        this.id = id;
        this.isRoot = false;
        this.isLeaf = false;

        this.nodes = Arrays.asList(nodes);
        this.nodeRule = nodeRule;
    }

    /**
     * @param ruleTree 当前树
     * @param localDiffInfoDTO 匹配核心参数
     * @return 命中树节点
     */
    public static LocateDiffTree recursionLocateDiff(LocateDiffTree ruleTree, LocalDiffInfoDTO localDiffInfoDTO) {
        if (ObjectUtil.isEmpty(localDiffInfoDTO.getOutOfStockOrderNo())) {
            localDiffInfoDTO.setOutOfStockOrderNo("");
        }
        boolean result = true;
        // The DTO is turned into a map on each evaluated node, so rule variables are its property
        // names. If evaluation throws, result keeps its initial true value, the branch is followed
        // as a pass, and "=error" is recorded in the trail.
        if (!ruleTree.isRoot()) {
            Map<String, Object> params = BeanUtil.beanToMap(localDiffInfoDTO);
            try {
                result = ruleTree.determine(params);
                reSetPassExpression(localDiffInfoDTO, " -> [" + ruleTree.getNodeRule() + "]=" + result);
            } catch (Exception e) {
                reSetPassExpression(localDiffInfoDTO, " -> [" + ruleTree.getNodeRule() + "]=error");
            }
        }

        // A failed rule returns the node itself, which is not a leaf, so the caller's loop moves
        // on to the next sibling.
        if (!result) {
            return ruleTree;
        }
        List<LocateDiffTree> nodes = ruleTree.getNodes();
        for (LocateDiffTree node: nodes) {
            // A null or leaf child ends the search at once, so a leaf listed among siblings must
            // come after the branches that should be tried first.
            if (node == null || node.isLeaf()) {
                if (ObjectUtil.isNotEmpty(node)) {
                    reSetPassExpression(localDiffInfoDTO, " => " + node.getSceneEnum());
                }
                return node;
            }
            LocateDiffTree resultNode = recursionLocateDiff(node, localDiffInfoDTO);
            // A leaf or null from a subtree is passed straight up. A null means a passing node
            // found no match below it, and that also stops the search of the remaining siblings at
            // every level above.
            if (resultNode == null || resultNode.isLeaf()) {
                return resultNode;
            }
        }
        // Reached when every child of a passing node failed its rule, for example a node whose two
        // children both return false.
        return null;
    }

    private static void reSetPassExpression(LocalDiffInfoDTO localDiffInfoDTO, String resultNodeStr) {
        String passExpression = localDiffInfoDTO.getPassExpression();
        passExpression += resultNodeStr;
        localDiffInfoDTO.setPassExpression(passExpression);
    }

    /**
     * @param params 规则表达式参数map
     * @return 命中结果
     */
    private Boolean determine(Map<String, Object> params) {
        // The options are set on the shared evaluator each call, so number literals in rules parse
        // as decimals and compare against BigDecimal fields. Compiling with caching on lets a
        // repeated rule string reuse its compiled expression.
        AviatorEvaluator.setOption(Options.ALWAYS_PARSE_FLOATING_POINT_NUMBER_INTO_DECIMAL, true);
        AviatorEvaluator.setOption(Options.ALWAYS_PARSE_INTEGRAL_NUMBER_INTO_DECIMAL, true);
        AviatorEvaluator.setOption(Options.TRACE_EVAL, true);
        Expression compiledExp = AviatorEvaluator.compile(nodeRule, true);
        return (Boolean) compiledExp.execute(params);
    }


    public Integer getId() {
        return id;
    }

    public Boolean isRoot() {
        return isRoot;
    }

    public Boolean isLeaf() {
        return isLeaf;
    }

    public List<LocateDiffTree> getNodes() {
        return nodes;
    }

    public String getNodeRule() {
        return nodeRule;
    }

    public SceneEnum getSceneEnum() {
        return sceneEnum;
    }

}
