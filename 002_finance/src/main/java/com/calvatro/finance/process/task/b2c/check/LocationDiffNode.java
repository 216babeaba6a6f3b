/*
 * Hands the current loop item, together with one of two fixed decision trees whose leaves are
 * SceneEnum values, to LocationDiffProcess. At startup, init turns two hard-coded lists of
 * id/parentId records into LocateDiffTree instances. One tree is for store settings that ask to
 * split freight and the other for those that don't. LiteFlow calls isAccess for each loop item and
 * runs process only when the item's bill day equals the request's end day. The trees are built
 * once and read by every later process call.
 */
package com.calvatro.finance.process.task.b2c.check;

import cn.hutool.core.date.DateUtil;

import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.LocalDiffRuleRecordDTO;
import com.calvatro.finance.model.enums.b2c.SceneEnum;
import com.calvatro.finance.process.task.b2c.LocateDiffTree;
import com.calvatro.finance.process.task.b2c.LocationDiffProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

/**
 * Registered with LiteFlow under the id locationDiffNode. The assignments in isAccess and process
 * expect getCurrLoopObj to yield a CheckIteratorDTO and getRequestData to yield an
 * ErpPaymentChainDTO, so this node belongs inside a loop of a chain carrying that request.
 */
@LiteflowComponent(value = "locationDiffNode")
public class LocationDiffNode extends NodeComponent{
    /**
     * Tree built from getClassifyOneRuleRecords and picked by process when needSplitFreight is
     * false. It is set once by init and only read afterwards in this class.
     */
    private LocateDiffTree classifyOne;
    /**
     * Tree built from getClassifyTwoRuleRecords and picked by process when needSplitFreight is
     * true. It is set once by init alongside classifyOne.
     */
    private LocateDiffTree classifyTwo;

    /**
     * LiteFlow runs process only when this returns true. Both dates are cut to the start of their
     * day, so times are ignored. A bill date at 10:30 and an end date at 23:59 on the same day
     * compare as 0 and return true, while a bill date one day earlier returns false.
     */
    @Override
    public boolean isAccess() {
        CheckIteratorDTO checkIteratorDTO = getCurrLoopObj();
        ErpPaymentChainDTO chainDTO = getRequestData();
        Date billDate = checkIteratorDTO.getBillDate();
        return DateUtil.beginOfDay(billDate).compareTo(DateUtil.beginOfDay(chainDTO.getEndDate())) == 0;
    }

    /**
     * Picks the tree per item from its store setting and creates a new LocationDiffProcess on
     * every call, so this component keeps no per-item state.
     */
    @Override
    public void process() throws Exception {
        CheckIteratorDTO checkIteratorDTO = getCurrLoopObj();
        // A needSplitFreight of true selects classifyTwo; otherwise classifyOne is used.
        LocationDiffProcess diffProcess = new LocationDiffProcess(checkIteratorDTO, checkIteratorDTO.getStoreSettingDTO().getNeedSplitFreight() ? classifyTwo : classifyOne);
        diffProcess.process();
    }

    /**
     * Runs once after construction, before any process call reads the trees. Each rule getter
     * returns a new list, which buildLocateDiffTree consumes by removing the records it attaches.
     */
    @PostConstruct
    private void init(){
        // Parent id 0 marks the top level. The top-level subtrees become the children of a root
        // built by the array-only constructor: records 1 to 4 for classifyOne and records 1 to 5
        // for classifyTwo.
        classifyOne = new LocateDiffTree(buildLocateDiffTree(0, getClassifyOneRuleRecords()).toArray(new LocateDiffTree[0]));
        classifyTwo = new LocateDiffTree(buildLocateDiffTree(0, getClassifyTwoRuleRecords()).toArray(new LocateDiffTree[0]));
    }

    /**
     * 按父节点id递归构建子树，已挂载的记录会从列表中移除
     */
    private List<LocateDiffTree> buildLocateDiffTree(Integer parentId, List<LocalDiffRuleRecordDTO> ruleRecordDTOS) {
        // Collects the direct children of parentId in list order, so siblings keep the order in
        // which the getters add them, whatever their ids. Under parent 12 of classifyOne the order
        // is 14, 130, 15. Records whose parent is never reached from 0 stay in the list and don't
        // appear in the tree.
        List<LocalDiffRuleRecordDTO> childrenRecords = ruleRecordDTOS.stream().filter(o -> parentId.equals(o.getParentId())).collect(Collectors.toList());
        // Removing the children before recursing shrinks the list seen at deeper levels and bounds
        // the recursion. A record naming itself as parent, such as id 7 with parentId 7, is
        // attached once and then gone, so the next call for 7 finds nothing. If two records share
        // an id, the second gets no children, because the first one's recursive call already
        // removed them.
        ruleRecordDTOS.removeAll(childrenRecords);
        // childrenRecords is a separate list, so the recursive calls inside map can remove from
        // ruleRecordDTOS while this stream iterates.
        return childrenRecords.stream().map(o -> {
            // A scene record becomes a leaf holding its SceneEnum. No children are looked up under
            // it, so any record naming a scene record as its parent is dropped.
            if (o.isScene()) {
                return new LocateDiffTree(o.getId(), o.getSceneEnum());
            } else {
                // A rule record keeps its expression string and takes the subtree built from its
                // own id as children. A rule with no children gets an empty array.
                return new LocateDiffTree(o.getId(), o.getRule(), buildLocateDiffTree(o.getId(), ruleRecordDTOS).toArray(new LocateDiffTree[0]));
            }
        }).collect(Collectors.toList());
    }

    /**
     * 分类一定位树规则（不拆分运费时使用）
     *
     * @return 分类一定位树规则
     */
    private List<LocalDiffRuleRecordDTO> getClassifyOneRuleRecords() {
        // Each record is built as of(id, parentId, expression) or of(id, parentId, SceneEnum). The
        // expressions refer to amounts and fields by name, use math.abs and string.contains, and
        // go unparsed to LocateDiffTree. Only the parent links shape the tree, so ids need not be
        // in order, as 130, 131 and 119 show.
        List<LocalDiffRuleRecordDTO> recordDTOS = new ArrayList<>();
        // Top level of classifyOne: record 1 tests for a negative wholeErpAmount. Records 2, 3 and
        // 4 take the equal, smaller and larger cases of wholeErpSaleAmount against
        // wholeActualIncomeAmount.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(1, 0, "wholeErpAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(2, 0, "wholeErpSaleAmount == wholeActualIncomeAmount"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(3, 0, "wholeErpSaleAmount < wholeActualIncomeAmount"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(4, 0, "wholeErpSaleAmount > wholeActualIncomeAmount"));
        // Scene leaf under record 1, giving the shortest path: root, then 1, then
        // CLASSIFY_1_SCENE_1.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(5, 1, SceneEnum.CLASSIFY_1_SCENE_1));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(6, 2, "math.abs(wholeErpRefundAmount) < math.abs(wholeActualPayAmount)"));
        // Example path through record 7: wholeErpSaleAmount 100, wholeActualIncomeAmount 100,
        // wholeErpRefundAmount -30 and wholeActualPayAmount -20. Add orderLabel ',JLPY,',
        // afterSalesSellerPaidAmount 5 and directPaidRefundWithholdAmount 0. Then 2 (100 == 100),
        // 7 (30 > 20), 22 (0 < 20), 25 and 29 (5 > 0) all hold, ending at leaf 33 with
        // CLASSIFY_1_SCENE_8.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(7, 2, "math.abs(wholeErpRefundAmount) > math.abs(wholeActualPayAmount)"));
        // Records 2, 3 and 4 each carry a SCENE_DEFAULT leaf (8, 37 and 78) beside their rule
        // children, giving that branch a scene with no further condition.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(8, 2, SceneEnum.SCENE_DEFAULT));
        // Records 9 and 10 compare the pay magnitude, less the magnitude of seller paid plus
        // withhold, with the refund magnitude, and the two conditions are exact opposites.
        // Example: pay -50, seller paid 10, withhold 0 and refund -30 give 40 > 30, so 10 holds.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(9, 6, "(math.abs(wholeActualPayAmount) - math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount))) <= math.abs(wholeErpRefundAmount)"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(10, 6, "(math.abs(wholeActualPayAmount) - math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount))) > math.abs(wholeErpRefundAmount)"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(11, 9, SceneEnum.CLASSIFY_1_SCENE_2));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(12, 10, "math.abs(wholeErpRefundAmount) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(13, 10, "math.abs(wholeErpRefundAmount) == 0"));
        // Under record 12, a seller-paid sum of zero is split further by wholeErpAmount: above
        // zero leads to 14 and CLASSIFY_1_SCENE_3, exactly zero to 130 and CLASSIFY_1_SCENE_45.
        // Record 15 covers a non-zero sum.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(14, 12, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0 && wholeErpAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(130, 12, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0 && wholeErpAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(15, 12, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        // math.abs is never negative, so each == 0 and > 0 pair of siblings on this sum, such as
        // 16 and 17, covers every value.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(16, 13, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(17, 13, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(18, 14, SceneEnum.CLASSIFY_1_SCENE_3));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(131, 130, SceneEnum.CLASSIFY_1_SCENE_45));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(19, 15, SceneEnum.CLASSIFY_1_SCENE_4));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(20, 16, SceneEnum.CLASSIFY_1_SCENE_5));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(21, 17, SceneEnum.CLASSIFY_1_SCENE_6));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(22, 7, "0 < math.abs(wholeActualPayAmount)"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(23, 7, "0 == math.abs(wholeActualPayAmount)"));
        // The orderLabel siblings compare against one literal, so each pair, such as 24 and 25, is
        // complementary.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(24, 22, "orderLabel != ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(25, 22, "orderLabel == ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(26, 23, "orderLabel != ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(27, 23, "orderLabel == ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(28, 24, SceneEnum.CLASSIFY_1_SCENE_7));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(29, 25, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(30, 25, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(31, 26, SceneEnum.CLASSIFY_1_SCENE_10));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(32, 27, SceneEnum.CLASSIFY_1_SCENE_11));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(33, 29, SceneEnum.CLASSIFY_1_SCENE_8));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(34, 30, SceneEnum.CLASSIFY_1_SCENE_9));
        // Records 35, 36 and 37 under record 3 compare wholeErpAmount with wholeActualAmount, with
        // 37 as the default leaf.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(35, 3, "wholeErpAmount < wholeActualAmount"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(36, 3, "wholeErpAmount > wholeActualAmount"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(37, 3, SceneEnum.SCENE_DEFAULT));
        // Records 38 and 39 compare the income surplus with the refund magnitude less the net pay.
        // The extra parentheses in 39 don't change the value, so 39 is the exact opposite of 38.
        // Example: income 120 and sale 100 give 20; refund -50, pay -40 and seller paid 5 give 50
        // - (40 - 5) = 15. Since 20 >= 15, 38 holds.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(38, 35, "(wholeActualIncomeAmount - wholeErpSaleAmount) >= (math.abs(wholeErpRefundAmount) - (math.abs(wholeActualPayAmount) - math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount))))"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(39, 35, "(wholeActualIncomeAmount - wholeErpSaleAmount) < math.abs(wholeErpRefundAmount) - ((math.abs(wholeActualPayAmount) - math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount))))"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(40, 38, "wholeErpSaleAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(41, 38, "wholeErpSaleAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(42, 40, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(43, 40, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(44, 41, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(45, 41, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(46, 42, SceneEnum.CLASSIFY_1_SCENE_12));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(47, 43, SceneEnum.CLASSIFY_1_SCENE_13));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(48, 44, SceneEnum.CLASSIFY_1_SCENE_14));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(49, 45, SceneEnum.CLASSIFY_1_SCENE_15));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(50, 39, "orderLabel == ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(51, 39, "orderLabel != ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(52, 50, "math.abs(wholeActualPayAmount) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(53, 50, "math.abs(wholeActualPayAmount) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(54, 51, "math.abs(wholeActualPayAmount) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(55, 51, "math.abs(wholeActualPayAmount) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(56, 52, SceneEnum.CLASSIFY_1_SCENE_16));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(57, 53, SceneEnum.CLASSIFY_1_SCENE_17));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(58, 54, SceneEnum.CLASSIFY_1_SCENE_18));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(59, 55, SceneEnum.CLASSIFY_1_SCENE_19));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(60, 36, "wholeErpSaleAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(61, 36, "wholeErpSaleAmount == 0"));
        // Records 62 and 63 test the same difference, net pay magnitude minus refund magnitude,
        // against zero: one at or below it, the other above.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(62, 60, "((math.abs(wholeActualPayAmount)-math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount))) - math.abs(wholeErpRefundAmount)) <= 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(63, 60, "((math.abs(wholeActualPayAmount)-math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount))) - math.abs(wholeErpRefundAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(64, 61, SceneEnum.CLASSIFY_1_SCENE_25));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(65, 62, SceneEnum.CLASSIFY_1_SCENE_20));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(66, 63, "wholeErpRefundAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(67, 63, "math.abs(wholeErpRefundAmount) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(68, 66, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(69, 66, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(70, 67, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(71, 67, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(72, 68, SceneEnum.CLASSIFY_1_SCENE_21));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(73, 69, SceneEnum.CLASSIFY_1_SCENE_22));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(74, 70, SceneEnum.CLASSIFY_1_SCENE_23));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(75, 71, SceneEnum.CLASSIFY_1_SCENE_24));
        // Under record 4, the comparison of wholeErpAmount with wholeActualAmount picks 76 or 77,
        // with 78 as the default leaf.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(76, 4, "wholeErpAmount > wholeActualAmount"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(77, 4, "wholeErpAmount < wholeActualAmount"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(78, 4, SceneEnum.SCENE_DEFAULT));
        // Record 79 takes a sale shortfall at least equal to net pay minus refund; record 80 takes
        // one strictly between zero and that bound. Example: sale 100 and income 60 give 40; pay
        // -70, seller paid 10, withhold 0 and refund -20 give 70 - 10 - 20 = 40. Since 40 >= 40,
        // 79 holds and 80 doesn't.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(79, 76, "(wholeErpSaleAmount - wholeActualIncomeAmount) >= (math.abs(wholeActualPayAmount) -math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) - math.abs(wholeErpRefundAmount))"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(80, 76, "0 < (wholeErpSaleAmount - wholeActualIncomeAmount) && (wholeErpSaleAmount - wholeActualIncomeAmount) < (math.abs(wholeActualPayAmount) -math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) - math.abs(wholeErpRefundAmount))"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(82, 79, "wholeActualIncomeAmount == 0"));
        // Records 83 and 84 sort positive income by where orderAmount falls. Example: orderAmount
        // 80, sale 100 and income 80 satisfy 83 (80 == 80, 80 < 100, 80 > 0). They fail all four
        // clauses of 84, since 80 == 100, 80 > 100, 80 < 80 and 80 > 80 are all false.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(83, 79, "orderAmount == wholeActualIncomeAmount && wholeActualIncomeAmount < wholeErpSaleAmount && wholeActualIncomeAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(84, 79, "(( orderAmount == wholeErpSaleAmount && wholeErpSaleAmount > wholeActualIncomeAmount) || (orderAmount > wholeErpSaleAmount && wholeErpSaleAmount > wholeActualIncomeAmount) || (orderAmount < wholeActualIncomeAmount && wholeActualIncomeAmount < wholeErpSaleAmount) || (wholeErpSaleAmount > orderAmount && orderAmount > wholeActualIncomeAmount)) && wholeActualIncomeAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(85, 82, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0 && wholeErpAmount > 0"));
        // Record 81 is added after 85 but is still a child of 82, placed between 85 and 86. Its
        // scene leaf 119 is added even later, which works because children are found by parent id.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(81, 82, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0 && wholeErpAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(86, 82, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(87, 85, SceneEnum.CLASSIFY_1_SCENE_26));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(119, 81, SceneEnum.CLASSIFY_1_SCENE_40));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(88, 86, SceneEnum.CLASSIFY_1_SCENE_27));
        // These string.contains tests check outOfStockOrderNo for the literal "XXD", and each pair
        // with and without the negation is complementary.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(89, 83, "!string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(90, 83, "string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(91, 84, "!string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(92, 84, "string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(93, 89, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(94, 89, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(95, 90, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(96, 90, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(97, 91, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(98, 91, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(99, 92, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(100, 92, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(101, 93, SceneEnum.CLASSIFY_1_SCENE_28));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(102, 94, SceneEnum.CLASSIFY_1_SCENE_29));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(103, 95, SceneEnum.CLASSIFY_1_SCENE_30));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(104, 96, SceneEnum.CLASSIFY_1_SCENE_31));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(105, 97, SceneEnum.CLASSIFY_1_SCENE_32));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(106, 98, SceneEnum.CLASSIFY_1_SCENE_33));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(107, 99, SceneEnum.CLASSIFY_1_SCENE_34));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(108, 100, SceneEnum.CLASSIFY_1_SCENE_35));
        // Records 109 and 110 under 80 split on a negative versus a zero wholeErpRefundAmount,
        // then on the seller-paid sum.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(109, 80, "wholeErpRefundAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(110, 80, "wholeErpRefundAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(111, 109, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(112, 109, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(113, 110, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(114, 110, "math.abs((afterSalesSellerPaidAmount + directPaidRefundWithholdAmount)) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(115, 111, SceneEnum.CLASSIFY_1_SCENE_36));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(116, 112, SceneEnum.CLASSIFY_1_SCENE_37));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(117, 113, SceneEnum.CLASSIFY_1_SCENE_38));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(118, 114, SceneEnum.CLASSIFY_1_SCENE_39));
        // Under record 77, the orderLabel test and then a zero or non-zero pay magnitude lead to
        // CLASSIFY_1_SCENE_41 to 44.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(120, 77, "orderLabel == ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(121, 77, "orderLabel != ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(122, 120, "math.abs(wholeActualPayAmount) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(123, 120, "math.abs(wholeActualPayAmount) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(124, 121, "math.abs(wholeActualPayAmount) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(125, 121, "math.abs(wholeActualPayAmount) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(126, 122, SceneEnum.CLASSIFY_1_SCENE_41));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(127, 123, SceneEnum.CLASSIFY_1_SCENE_42));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(128, 124, SceneEnum.CLASSIFY_1_SCENE_43));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(129, 125, SceneEnum.CLASSIFY_1_SCENE_44));
        // The returned list is mutable, and buildLocateDiffTree empties it of the records it
        // attaches.
        return recordDTOS;
    }

    /**
     * 分类二定位树规则（拆分运费时使用）
     *
     * @return 分类二定位树规则
     */
    private List<LocalDiffRuleRecordDTO> getClassifyTwoRuleRecords() {
        // Same record format as classifyOne but a separate tree. Ids restart at 1 and are matched
        // only within this list, so an id such as 5 means something different here.
        List<LocalDiffRuleRecordDTO> recordDTOS = new ArrayList<>();
        // Top level of classifyTwo: negative wholeErpAmount (1), negative wholeActualAmount (2),
        // zero orderAmount (3), orderReceivableAmount equal to wholeActualAmount (4), and record
        // 5.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(1, 0, "wholeErpAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(2, 0, "wholeActualAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(3, 0, "orderAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(4, 0, "orderReceivableAmount == wholeActualAmount"));
        // The condition 1 == 1 is always true, so record 5 adds no test of its own; its children
        // split on the sign of diffErpActualAmount.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(5, 0, "1 == 1"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(6, 1, SceneEnum.CLASSIFY_2_SCENE_1));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(7, 2, SceneEnum.CLASSIFY_2_SCENE_2));
        // Records 8 and 9 split the zero-orderAmount branch on the sign of diffErpActualAmount.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(8, 3, "diffErpActualAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(9, 3, "diffErpActualAmount < 0"));
        // Records 10 to 14 compare the sale shortfall with pay magnitude minus refund magnitude.
        // Example: sale 100 and income 95 give 5; pay -50 and refund -20 give 30. Since 5 < 30, 30
        // > 0 and refund < 0, 10 holds and leads to CLASSIFY_2_SCENE_3, while 11 fails on refund
        // == 0.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(10, 8, "(wholeErpSaleAmount - wholeActualIncomeAmount) < (math.abs(wholeActualPayAmount) - math.abs(wholeErpRefundAmount)) && (math.abs(wholeActualPayAmount) - math.abs(wholeErpRefundAmount)) > 0 && wholeErpRefundAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(11, 8, "(wholeErpSaleAmount - wholeActualIncomeAmount) < (math.abs(wholeActualPayAmount) - math.abs(wholeErpRefundAmount)) && (math.abs(wholeActualPayAmount) - math.abs(wholeErpRefundAmount)) > 0 && wholeErpRefundAmount == 0"));
        // Records 12 and 13 differ only in the outOfStockOrderNo test, and their leaves are
        // CLASSIFY_2_SCENE_5 and CLASSIFY_2_SCENE_45; enum numbering doesn't follow record ids.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(12, 8, "(wholeErpSaleAmount - wholeActualIncomeAmount) >= (math.abs(wholeActualPayAmount) - math.abs(wholeErpRefundAmount)) && (wholeErpSaleAmount - wholeActualIncomeAmount) > 0 && wholeActualIncomeAmount > 0 && string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(13, 8, "(wholeErpSaleAmount - wholeActualIncomeAmount) >= (math.abs(wholeActualPayAmount) - math.abs(wholeErpRefundAmount)) && (wholeErpSaleAmount - wholeActualIncomeAmount) > 0 && wholeActualIncomeAmount > 0 && !string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(14, 8, "(wholeErpSaleAmount - wholeActualIncomeAmount) >= (math.abs(wholeActualPayAmount) - math.abs(wholeErpRefundAmount)) && (wholeErpSaleAmount - wholeActualIncomeAmount) > 0 && wholeActualIncomeAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(15, 10, SceneEnum.CLASSIFY_2_SCENE_3));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(16, 11, SceneEnum.CLASSIFY_2_SCENE_4));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(17, 12, SceneEnum.CLASSIFY_2_SCENE_5));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(18, 13, SceneEnum.CLASSIFY_2_SCENE_45));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(19, 14, SceneEnum.CLASSIFY_2_SCENE_6));
        // Records 20 to 23 handle a negative diffErpActualAmount by comparing the income surplus
        // with refund magnitude minus pay magnitude. They then split on whether the sale, or the
        // pay, is zero.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(20, 9, "(wholeActualIncomeAmount - wholeErpSaleAmount) > (math.abs(wholeErpRefundAmount) - math.abs(wholeActualPayAmount)) && (wholeActualIncomeAmount - wholeErpSaleAmount) > 0 && wholeErpSaleAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(21, 9, "(wholeActualIncomeAmount - wholeErpSaleAmount) > (math.abs(wholeErpRefundAmount) - math.abs(wholeActualPayAmount)) && (wholeActualIncomeAmount - wholeErpSaleAmount) > 0 && wholeErpSaleAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(22, 9, "(wholeActualIncomeAmount - wholeErpSaleAmount) < (math.abs(wholeErpRefundAmount) - math.abs(wholeActualPayAmount)) && (math.abs(wholeErpRefundAmount) - math.abs(wholeActualPayAmount)) > 0 && wholeActualPayAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(23, 9, "(wholeActualIncomeAmount - wholeErpSaleAmount) < (math.abs(wholeErpRefundAmount) - math.abs(wholeActualPayAmount)) && (math.abs(wholeErpRefundAmount) - math.abs(wholeActualPayAmount)) > 0 && wholeActualPayAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(24, 20, SceneEnum.CLASSIFY_2_SCENE_7));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(25, 21, SceneEnum.CLASSIFY_2_SCENE_8));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(26, 22, SceneEnum.CLASSIFY_2_SCENE_9));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(27, 23, SceneEnum.CLASSIFY_2_SCENE_10));
        // Under record 4, the positive-diff branch 28 brings in actualReturnAmount. Its children
        // 30, 31, 46 and 47 compare return magnitude less refund magnitude with the diff
        // magnitude, and 46 and 47 are added later in the list but are still children of 28.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(28, 4, "diffErpActualAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(29, 4, "diffErpActualAmount < 0"));
        // Example for 30: actualReturnAmount -10, refund -20 and diff 15 give 10 - 20 = -10, which
        // is below 15 and at most 0, so 30 holds. Record 31 needs that same difference above 0.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(30, 28, "(math.abs(actualReturnAmount) - math.abs(wholeErpRefundAmount)) < math.abs(diffErpActualAmount) && (math.abs(actualReturnAmount) - math.abs(wholeErpRefundAmount)) <= 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(31, 28, "(math.abs(actualReturnAmount) - math.abs(wholeErpRefundAmount)) < math.abs(diffErpActualAmount) && (math.abs(actualReturnAmount) - math.abs(wholeErpRefundAmount)) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(32, 30, "string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(33, 30, "!string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(34, 31, "string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(35, 31, "!string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(36, 32, SceneEnum.CLASSIFY_2_SCENE_11));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(37, 33, SceneEnum.CLASSIFY_2_SCENE_12));
        // Below 34 and 35, the sign of wholeErpRefundAmount picks CLASSIFY_2_SCENE_13 to 16.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(38, 34, "wholeErpRefundAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(39, 34, "wholeErpRefundAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(40, 35, "wholeErpRefundAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(41, 35, "wholeErpRefundAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(42, 38, SceneEnum.CLASSIFY_2_SCENE_13));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(43, 39, SceneEnum.CLASSIFY_2_SCENE_14));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(44, 40, SceneEnum.CLASSIFY_2_SCENE_15));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(45, 41, SceneEnum.CLASSIFY_2_SCENE_16));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(46, 28, "(math.abs(actualReturnAmount) - math.abs(wholeErpRefundAmount)) >= math.abs(diffErpActualAmount) && wholeErpRefundAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(47, 28, "(math.abs(actualReturnAmount) - math.abs(wholeErpRefundAmount)) >= math.abs(diffErpActualAmount) && wholeErpRefundAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(48, 46, SceneEnum.CLASSIFY_2_SCENE_17));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(49, 47, SceneEnum.CLASSIFY_2_SCENE_18));
        // Records 50 to 53, 67 and 68 are all children of 29. Records 50 to 53 compare refund
        // magnitude less return magnitude with the diff magnitude and split on a zero or positive
        // actualReturnAmount. Records 67 and 68 take a difference at or below zero and split on
        // wholeErpSaleAmount.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(50, 29, "(math.abs(wholeErpRefundAmount) - math.abs(actualReturnAmount)) >= math.abs(diffErpActualAmount) && actualReturnAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(51, 29, "(math.abs(wholeErpRefundAmount) - math.abs(actualReturnAmount)) >= math.abs(diffErpActualAmount) && actualReturnAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(52, 29, "0 < (math.abs(wholeErpRefundAmount) - math.abs(actualReturnAmount)) && (math.abs(wholeErpRefundAmount) - math.abs(actualReturnAmount)) < math.abs(diffErpActualAmount) && actualReturnAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(53, 29, "0 < (math.abs(wholeErpRefundAmount) - math.abs(actualReturnAmount)) && (math.abs(wholeErpRefundAmount) - math.abs(actualReturnAmount)) < math.abs(diffErpActualAmount) && actualReturnAmount > 0"));
        // Below 50, 51 and 52, the orderLabel literal chooses between two scenes, while 53 leads
        // straight to CLASSIFY_2_SCENE_25 through record 66.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(54, 50, "orderLabel == ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(55, 50, "orderLabel != ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(56, 51, "orderLabel == ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(57, 51, "orderLabel != ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(58, 52, "orderLabel == ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(59, 52, "orderLabel != ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(60, 54, SceneEnum.CLASSIFY_2_SCENE_19));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(61, 55, SceneEnum.CLASSIFY_2_SCENE_20));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(62, 56, SceneEnum.CLASSIFY_2_SCENE_21));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(63, 57, SceneEnum.CLASSIFY_2_SCENE_22));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(64, 58, SceneEnum.CLASSIFY_2_SCENE_23));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(65, 59, SceneEnum.CLASSIFY_2_SCENE_24));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(66, 53, SceneEnum.CLASSIFY_2_SCENE_25));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(67, 29, "(math.abs(wholeErpRefundAmount) - math.abs(actualReturnAmount)) <= 0 && wholeErpSaleAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(68, 29, "(math.abs(wholeErpRefundAmount) - math.abs(actualReturnAmount)) <= 0 && wholeErpSaleAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(69, 67, SceneEnum.CLASSIFY_2_SCENE_26));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(70, 68, SceneEnum.CLASSIFY_2_SCENE_27));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(71, 5, "diffErpActualAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(72, 5, "diffErpActualAmount < 0"));
        // Under record 71, a zero income goes to 73, where orderReceivableAmount and then the
        // refund sign choose scenes 28 to 30. A positive income goes to 74.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(73, 71, "wholeActualIncomeAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(74, 71, "wholeActualIncomeAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(75, 73, "orderReceivableAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(76, 73, "orderReceivableAmount <= 0 && wholeErpRefundAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(77, 73, "orderReceivableAmount <= 0 && wholeErpRefundAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(78, 75, SceneEnum.CLASSIFY_2_SCENE_28));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(79, 76, SceneEnum.CLASSIFY_2_SCENE_29));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(80, 77, SceneEnum.CLASSIFY_2_SCENE_30));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(81, 74, "wholeActualIncomeAmount >= wholeErpSaleAmount"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(82, 74, "wholeActualIncomeAmount < wholeErpSaleAmount"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(83, 81, "wholeErpRefundAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(84, 81, "wholeErpRefundAmount < 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(85, 83, SceneEnum.CLASSIFY_2_SCENE_31));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(86, 84, SceneEnum.CLASSIFY_2_SCENE_32));
        // Records 87, 88 and 89 compare pay magnitude with refund magnitude, with 88 and 89
        // splitting the larger-pay case on a non-zero or zero refund. Each then splits on the
        // outOfStockOrderNo test, and the negated branches end in scenes 46, 47 and 48.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(87, 82, "math.abs(wholeActualPayAmount) <= math.abs(wholeErpRefundAmount)"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(88, 82, "math.abs(wholeActualPayAmount) > math.abs(wholeErpRefundAmount) && math.abs(wholeErpRefundAmount) > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(89, 82, "math.abs(wholeActualPayAmount) > math.abs(wholeErpRefundAmount) && math.abs(wholeErpRefundAmount) == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(90, 87, "string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(91, 87, "!string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(92, 88, "string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(93, 88, "!string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(94, 89, "string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(95, 89, "!string.contains(outOfStockOrderNo,\"XXD\")"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(96, 90, SceneEnum.CLASSIFY_2_SCENE_33));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(97, 91, SceneEnum.CLASSIFY_2_SCENE_46));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(98, 92, SceneEnum.CLASSIFY_2_SCENE_34));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(99, 93, SceneEnum.CLASSIFY_2_SCENE_47));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(100, 94, SceneEnum.CLASSIFY_2_SCENE_35));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(101, 95, SceneEnum.CLASSIFY_2_SCENE_48));
        // Under record 72, a zero sale ends at CLASSIFY_2_SCENE_36 through 104. A positive sale is
        // split by income above the sale or at most the sale.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(102, 72, "wholeErpSaleAmount == 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(103, 72, "wholeErpSaleAmount > 0"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(104, 102, SceneEnum.CLASSIFY_2_SCENE_36));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(105, 103, "wholeActualIncomeAmount > wholeErpSaleAmount"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(106, 103, "wholeActualIncomeAmount <= wholeErpSaleAmount"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(107, 105, "orderLabel == ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(108, 105, "orderLabel != ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(109, 107, SceneEnum.CLASSIFY_2_SCENE_37));
        // Record 110 holds when pay is zero and the refund is non-zero: pay 0 and refund -5 give 0
        // == 0 and 0 < 5. Record 111 needs a non-zero pay smaller in magnitude than the refund,
        // and 112 covers a pay at least as large.
        recordDTOS.add(LocalDiffRuleRecordDTO.of(110, 108, "0 == math.abs(wholeActualPayAmount) && math.abs(wholeActualPayAmount) < math.abs(wholeErpRefundAmount)"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(111, 108, "0 < math.abs(wholeActualPayAmount) && math.abs(wholeActualPayAmount) < math.abs(wholeErpRefundAmount)"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(112, 108, "math.abs(wholeActualPayAmount) >= math.abs(wholeErpRefundAmount)"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(113, 110, SceneEnum.CLASSIFY_2_SCENE_38));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(114, 111, SceneEnum.CLASSIFY_2_SCENE_39));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(115, 112, SceneEnum.CLASSIFY_2_SCENE_40));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(116, 106, "0 == math.abs(wholeActualPayAmount)"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(117, 106, "0 < math.abs(wholeActualPayAmount)"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(118, 116, "orderLabel == ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(119, 116, "orderLabel != ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(120, 117, "orderLabel == ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(121, 117, "orderLabel != ',JLPY,'"));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(122, 118, SceneEnum.CLASSIFY_2_SCENE_41));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(123, 119, SceneEnum.CLASSIFY_2_SCENE_42));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(124, 120, SceneEnum.CLASSIFY_2_SCENE_43));
        recordDTOS.add(LocalDiffRuleRecordDTO.of(125, 121, SceneEnum.CLASSIFY_2_SCENE_44));
        // As with classifyOne, the caller gets a new mutable list that buildLocateDiffTree then
        // consumes.
        return recordDTOS;
    }


    /**
     * Returns the trees built by init; both are null until init has run.
     */
    public LocateDiffTree getClassifyOne() {
        return classifyOne;
    }

    public LocateDiffTree getClassifyTwo() {
        return classifyTwo;
    }
}
