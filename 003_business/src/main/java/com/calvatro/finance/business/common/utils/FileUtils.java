/*
 * Downloads bill files from URLs into local folders, extracts zip archives whose entry names are
 * read as GBK, parses the extracted comma-separated statements into ReconciliationFilePO rows, and
 * clears working folders. The methods form a pipeline: checkFileCatalogue empties and recreates
 * the folders, a download method writes a timestamped file into a folder, unzip or
 * zipDecompressing extracts into a folder, and readAliPayfile or readfile2 reads every file in
 * that folder except names containing "明细(汇总)". Both readers skip five header lines, split each
 * row on commas, fill a PO through biuldFilePO, and sort it into online-payment or other groups by
 * column 10. All methods are static and share only constants and the logger.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class FileUtils {

    private static final Logger logger = LoggerFactory.getLogger(FileUtils.class);

    /**
     * Charset name for Chinese text; the zip methods pass the literal "gbk" themselves rather than
     * this constant.
     */
    private static final String CHINESE_CHARSET = "GBK";// 中文字集
    /**
     * Buffer size in bytes for the copy loop in unzip.
     */
    private static final int CACHE_SIZE = 1024;

    /**
     * Reads the whole file as UTF-8 and joins its lines with "\n", so a trailing newline is
     * dropped and "\r\n" endings become "\n". If reading fails, the error is logged and whatever
     * was read so far is returned, possibly "".
     */
    public static String getContent(File file) {

        StringBuilder content = new StringBuilder();
        String line = null;
        try (FileInputStream in = new FileInputStream(file);
             InputStreamReader inReader = new InputStreamReader(in, StandardCharsets.UTF_8);
             BufferedReader bf = new BufferedReader(inReader)) {
            do{
                line = bf.readLine();
                if (line != null) {
                    // Adds the separator only before the second and later lines, so "a\nb\n"
                    // yields "a\nb".
                    if (content.length() != 0) {
                        content.append("\n");
                    }
                    content.append(line);
                }
            } while (line != null);
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            logger.error("读取文件失败",e);
        }
        return content.toString();
    }

    /**
     * 下载对账文件
     * @param path
     * @param filePath
     * @return
     * @throws Exception
     */
    public static String downloadFile(String path,String filePath) throws Exception {
        // The name is made unique by the current millisecond, so two calls in the same millisecond
        // into the same folder write the same file.
        String fileName = "对账文件" + System.currentTimeMillis() + ".zip";
        File filepath = new File(filePath);
        if (!filepath.exists()) {
            filepath.mkdirs();
        }
        File downFile = new File(filePath, fileName);
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            URL url =  new URL(path);
            URLConnection conn = url.openConnection();
            //获得输入流
            inStream = conn.getInputStream();
            //获得输出流
            fs = new FileOutputStream(downFile);
            byte[] buffer = new byte[1024];
            int len=0;
            // Each chunk is checked for the text "download_error" before it is written; if found,
            // the method throws and the partly written file stays on disk.
            while ((len = inStream.read(buffer)) != -1) {
                String bufferString = new String(buffer);
                if(bufferString.contains("download_error")){
                    throw new Exception("文件下载失败,下载地址超时");
                }
                fs.write(buffer, 0, len);
            }
        }catch (MalformedURLException e){
            logger.error("------------下载失败fail--------------",e);
            throw e;
        }catch (ConnectException e){
            e.printStackTrace();
            logger.error("-------文件连接超时------",e);
            throw new Exception("文件连接超时"+e.getMessage());
        }finally {
            if(null!=inStream)
                inStream.close();
            if (null!=fs)
                fs.close();
        }
        // Returns the path as a string built from the folder argument, not the File object, so a
        // relative folder gives a relative result.
        return filePath.concat(File.separator).concat(fileName);
    }

    /**
     * Like downloadFile but with no "download_error" check, and it returns the File; every
     * failure, including a bad URL, is rethrown as an IOException carrying the cause. The target
     * folder must already exist, because it is not created here.
     */
    public static File downloadNet(String path, String filePath) throws IOException {
        File downFile = new File(filePath, "对账文件" + System.currentTimeMillis() + ".zip");
        int bytesum = 0;
        int byteread = 0;
        URL url;
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            url =  new URL(path);
            URLConnection conn = url.openConnection();
            //获得输入流
            inStream = conn.getInputStream();
            //获得输出流
            fs = new FileOutputStream(downFile);
            byte[] buffer = new byte[1204];
            while ((byteread = inStream.read(buffer)) != -1) {
                bytesum += byteread;
                fs.write(buffer, 0, byteread);
            }
        } catch (Exception e) {
            logger.error("------------下载失败fail--------------",e);
            throw new IOException("下载失败", e);
        }finally {
            if(null!=inStream)
                inStream.close();
            if (null!=fs)
                fs.close();
        }
        return downFile;
    }

    /**
     * 解压功能
     *
     * @param sourceFileName
     * @param descDir
     * @throws IOException
     */
    public static void unzip(String sourceFileName, String descDir) throws Exception {
        Charset gbk = Charset.forName("gbk");
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(sourceFileName), gbk)){
            // One buffered wrapper is reused for all entries; each copy loop ends when the zip
            // stream reports the end of the current entry, and getNextEntry then moves to the next
            // one.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(zipInputStream);
            ZipEntry entry = null;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                // resolveEntry rejects entry names that would land outside descDir before any file
                // is opened.
                File file = resolveEntry(descDir, entry);
                if (!file.exists()) {
                    new File(file.getParent()).mkdirs();   // 创建此文件的上级目录
                }
                try (FileOutputStream out = new FileOutputStream(file)){
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(out);
                    byte[] bytes = new byte[CACHE_SIZE];
                    int len = -1;
                    while ((len = bufferedInputStream.read(bytes)) != -1) {
                        bufferedOutputStream.write(bytes, 0, len);
                    }
                    // Closing here flushes the buffered bytes into the file before the
                    // try-with-resources closes the underlying stream.
                    bufferedOutputStream.close();
                } catch (IOException e){
                    logger.error("-------------解压fail-------------",e);
                    throw new Exception("解压fail"+e.getMessage());
                }

            }
        }catch (FileNotFoundException e){
            e.printStackTrace();
            logger.error("-------------解压fail-------------",e);
            throw new Exception("解压fail"+e.getMessage());
        }
        catch (IOException e) {
            e.printStackTrace();
            logger.error("-------------解压fail-------------");
            throw new Exception("解压fail"+e.getMessage());
        }
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The trailing
     * separator on the base stops a sibling such as "/data/out2" from matching "/data/out".
     * Example: with descDir "/data/out", an entry named "../x.csv" resolves to
     * "/data/out/../x.csv", whose canonical path is "/data/x.csv". That path does not start with
     * "/data/out/", so an IOException is thrown.
     */
    private static File resolveEntry(String descDir, ZipEntry entry) throws IOException {
        String basePath = new File(descDir, ".").getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        File file = new File(descDir, entry.getName());
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("解压路径超出目标目录:" + entry.getName());
        }
        return file;
    }

    /**
     * Same extraction as unzip, but it copies one byte at a time and does not throw. An I/O error,
     * including a rejected entry path, is logged and ends extraction, so later entries are not
     * written. A missing zip file is also only logged.
     */
    public static void zipDecompressing(File zipFile, String descDir) throws IOException {
        try {
            Charset gbk = Charset.forName("gbk");  //防止中文目录，乱码
            ZipInputStream Zin = new ZipInputStream(new FileInputStream(zipFile), gbk);  //输入源zip路径
            BufferedInputStream Bin = new BufferedInputStream(Zin);
            String Parent = descDir; //输出路径（文件夹目录）
            File Fout = null;
            ZipEntry entry;
            try {
                while ((entry = Zin.getNextEntry()) != null) {
                    if (entry.isDirectory()) {
                        continue;
                    }
                    Fout = resolveEntry(Parent, entry);
                    if (!Fout.exists()) {
                        (new File(Fout.getParent())).mkdirs();
                    }
                    try (FileOutputStream out = new FileOutputStream(Fout);
                         BufferedOutputStream Bout = new BufferedOutputStream(out)) {
                        int b;
                        while ((b = Bin.read()) != -1) {
                            Bout.write(b);
                        }
                    }
                    logger.info("-------------解压Success-------------");
                }
            } catch (IOException e) {
                logger.error("-------------解压fail-------------", e);
            } finally {
                // Closing the buffered wrapper also closes the zip stream and the file beneath it;
                // the second close has no further effect.
                Bin.close();
                Zin.close();
                Bin = null;
                Zin = null;
            }
        } catch (FileNotFoundException e) {
            logger.error("-------------解压fail-------------", e);
        }
    }

    /**
     * Parses every non-summary file in the folder and returns up to three keys. "onLine" holds the
     * set of merchant order numbers from payment rows, "other" holds the set of digit strings
     * taken from the remarks of other rows, and "fileDetail" holds every parsed row. A key is
     * absent when its collection is empty, and an unreadable folder gives an empty map. The sets
     * and the list are shared across files, so the result covers all files together.
     */
    public static Map<String, Object> readAliPayfile(String filepath,Long taskId) throws Exception {
        Map<String, Object> resMap=new HashMap<>();
        Set<String> onLineOrderSet=new HashSet<>();
        Set<String> otherOrderSet=new HashSet<>();
        List<ReconciliationFilePO> detailPoList=new ArrayList<>();
        File file=new File(filepath);
        String filelist[]=file.list();
        if(filelist==null){
            return resMap;
        }
        for(int i=0;i<filelist.length;i++){
            // 除去含有"明细(汇总)"的汇总表
            if(!filelist[i].contains("明细(汇总)")) {
                // Each file is read as GB2312.
                logger.info("读取流水文件名称：{}",filelist[i]);
                File readFile = new File(filepath,filelist[i]);
                try (BufferedReader reader=new BufferedReader(new InputStreamReader(new FileInputStream(readFile),"GB2312"))) {
                // The first five lines of each file are headers and are discarded.
                for(int j=0;j<5;j++){
                    reader.readLine();
                }
                String line=null;
                while((line=reader.readLine())!=null){
                    String item[]=line.split(",");
                    // When the trailing remark is empty, split drops it and yields 11 fields.
                    // Padding to 12 with "" lets rows with and without a remark go through the
                    // same code; rows shorter than 11 fields are ignored.
                    if(item.length==11){
                        // split drops an empty trailing remark column
                        item=Arrays.copyOf(item,12);
                        item[11]="";
                    }
                    if(item.length>10){
                        ReconciliationFilePO po=biuldFilePO(item,taskId);
                        // Every row from this reader gets the platform type and pay channel of
                        // PLATFORM_TYPE_1_WEIXIN, overwriting the channel that biuldFilePO took
                        // from column 9.
                        po.setPlatformType(ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getType());
                        po.setPayChannel(ReconciliationEnum.PLATFORM_TYPE_1_WEIXIN.getRemark());
                        // 分为交易或者其他
                        if(item[10].contains("交易付款")||item[10].contains("在线支付")){
                            po.setBillingType("在线支付");
                            po.setExtField1(item[10]);
                            po.setOutsideNo(item[2].trim());
                            onLineOrderSet.add(po.getOutsideNo());
                        }else{
                            // For non-payment rows the key is the digits in the remark, or "0"
                            // when the remark is empty or has no digits, so such rows share the
                            // key "0" in the set.
                            String num="0";
                            if(!ObjectUtils.isEmpty(item[11])){
                                num=getNum(item[11]);
                                if(ObjectUtils.isEmpty(num)){
                                    num="0";
                                }
                            }
                            if(item[11].contains("保险理赔")){
                                po.setBillingType("保险理赔");
                            }else if(item[11].contains("服务费")){
                                po.setBillingType("服务费");
                            }else {
                                po.setBillingType("其他");
                            }
                            po.setExtField1(item[10]);
                            po.setOutsideNo(num.trim());
                            otherOrderSet.add(po.getOutsideNo());
                        }
                        // The cost type is decided from the business type and the trimmed remark
                        // that biuldFilePO stored.
                        po.setCostType(biuldFilePOCostType(po.getBusinessType(),po.getRemark()));
                        // For cost type 4, the pay amount is also recorded as the service charge.
                        if(po.getCostType().intValue()==4){
                            // 服务费/退款
                            po.setServiceCharge(po.getPayAmount());
                        }
                        detailPoList.add(po);
                    }
                }
                // These puts run after each file, but they store the same shared objects every
                // time, so the last put holds the combined data.
                if(onLineOrderSet.size()>0){
                    resMap.put("onLine",onLineOrderSet);
                }
                if(otherOrderSet.size()>0){
                    resMap.put("other",otherOrderSet);
                }
                if(detailPoList.size()>0){
                    resMap.put("fileDetail",detailPoList);
                }
                if(null != reader){
                    reader.close();
                }
                }
            }
        }
        return resMap;
    }

    /**
     * Builds two maps, "on" and "other", from every non-summary file in the folder. The "on" map
     * holds payment rows keyed by the trimmed column 1. The "other" map holds remaining rows keyed
     * by the digits of their remark, defaulting to "0". A later row with the same key replaces an
     * earlier one, so rows without digits in the remark collapse into one entry. The date argument
     * is not read. The channel and cost type are not set here.
     */
    public static Map<String, Map<String, ReconciliationFilePO>> readfile2(String filepath,String date,Long taskId) throws Exception {
        Map<String, Map<String, ReconciliationFilePO>> map=new HashMap<>();
        Map<String, ReconciliationFilePO> onMap=new HashMap<>();
        Map<String, ReconciliationFilePO> otherMap=new HashMap<>();
        File file=new File(filepath);
        String filelist[]=file.list();
        for(int i=0;i<filelist.length;i++){
            // 除去含有"明细(汇总)"的汇总表
            if(!filelist[i].contains("明细(汇总)")) {
                logger.info(filelist[i]);
                File readFile = new File(filepath,filelist[i]);
                try (BufferedReader reader=new BufferedReader(new InputStreamReader(new FileInputStream(readFile),"GB2312"))) {
                for(int j=0;j<5;j++){
                    reader.readLine();
                }
                String line=null;
                while((line=reader.readLine())!=null){
                    String item[]=line.split(",");
                    if(item.length==11){
                        // split drops an empty trailing remark column
                        item=Arrays.copyOf(item,12);
                        item[11]="";
                    }
                    if(item.length>10){
                        // 分为交易或者其他
                        if(item[10].contains("交易付款")||item[10].contains("在线支付")){
                            ReconciliationFilePO po=biuldFilePO(item,taskId);
                            po.setBillingType("在线支付");
                            po.setExtField1(item[10]);
                            po.setExtField2(item[1].trim());
                            onMap.put(po.getExtField2(),po);
                        }else{
                            String num="0";
                            if(!ObjectUtils.isEmpty(item[11])){
                                num=getNum(item[11]);
                                if(ObjectUtils.isEmpty(num)){
                                    num="0";
                                }
                            }
                            ReconciliationFilePO po=biuldFilePO(item,taskId);
                            if(item[11].contains("保险理赔")){
                                po.setBillingType("保险理赔");
                            }else if(item[11].contains("服务费")){
                                po.setBillingType("服务费");
                            }else {
                                po.setBillingType("其他");
                            }
                            po.setExtField1(item[10]);
                            po.setExtField2(num.trim());
                            otherMap.put(po.getExtField2(),po);
                        }
                    }
                }
                if(onMap.size()>0){
                    map.put("on",onMap);
                }
                if(otherMap.size()>0){
                    map.put("other",otherMap);
                }
                if(null != reader){
                    reader.close();
                }
                }
            }
        }
        return map;
    }

    /**
     * Strips every non-digit character and keeps the digits in order; for example, "A12-B34" gives
     * "1234", and a string without digits gives "".
     */
    public static String getNum(String str){
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Maps a split row by position: 0, 1 and 2 are the trade, stream and merchant order numbers
     * with tabs removed; 4 is the entry time; 5 is the opposite account; 6 to 8 are income, pay
     * and balance; 9 is the channel; 10 is the business type; 11 is the remark. Column 3 is not
     * read. The array must have at least 12 entries.
     */
    public static ReconciliationFilePO biuldFilePO(String[] item,Long taskId){
        ReconciliationFilePO po=new ReconciliationFilePO();
        po.setZfbTradeNo(item[0].replaceAll("\\t", ""));
        po.setZfbStreamNo(item[1].replaceAll("\\t", ""));
        po.setMerchantOrderNo(item[2].replaceAll("\\t", ""));
        po.setEntryTime(DateUtil.string2DateTime1(item[4]));
        if(taskId!=null){
            po.setTaskId(taskId);
        }
        // A blank opposite account, exactly one space, is stored as "1".
        if(item[5].equals(" ")){
            po.setOppositeAccount("1");
        }else {
            po.setOppositeAccount(item[5].replaceAll("\\t", ""));
        }
        // An amount column holding exactly one space becomes zero. Any other text goes to new
        // BigDecimal, so an unparsable value throws NumberFormatException and ends the calling
        // reader.
        if(item[6]!=null&&!item[6].equals(" ")){
            po.setIncomeAmount(new BigDecimal(item[6]));
        }else {
            po.setIncomeAmount(new BigDecimal(0));
        }
        if(item[7]!=null&&!item[7].equals(" ")){
            po.setPayAmount(new BigDecimal(item[7]));
        }else {
            po.setPayAmount(new BigDecimal(0));
        }
        if(item[8]!=null&&!item[8].equals(" ")){
            po.setAccountBalance(new BigDecimal(item[8]));
        }else {
            po.setAccountBalance(new BigDecimal(0));
        }
        po.setPayChannel(item[9]);
        po.setBusinessType(item[10]);
        po.setRemark(!StringUtils.isEmpty(item[11])?item[11].trim():"");
        po.setVersionNo(0);
        po.setOppositeAccountName("");
        po.setCheckFlag(0);
        return po;
    }

    /**
     * The remark is checked before the business type, so it wins. For example, business type
     * "交易付款" with a remark containing "服务费" gives COST_TYPE_4, not COST_TYPE_1. The business type
     * must match one of the three names exactly after trimming, while remarks only need to contain
     * the text. Anything unmatched falls back to COST_TYPE_9.
     */
    public static Integer biuldFilePOCostType(String businessType,String remark){
        if(!StringUtils.isEmpty(remark)&&(remark.trim().contains("服务费")||remark.trim().contains("收费退费"))) {
            // 服务费/退款
            return ReconciliationEnum.COST_TYPE_4.getType();
        }else if(!StringUtils.isEmpty(remark)&&remark.trim().contains("保险理赔")){
            // 保险理赔
            return ReconciliationEnum.COST_TYPE_2.getType();
        }else if(!StringUtils.isEmpty(businessType)&&(("在线支付").equals(businessType.trim())||("交易付款").equals(businessType.trim())||("交易退款").equals(businessType.trim())) ){
            // 订单收款成本
            return ReconciliationEnum.COST_TYPE_1.getType();
        }else {
            // 其它
            return ReconciliationEnum.COST_TYPE_9.getType();
        }
    }

    /**
     * Deletes only the direct entries of the folder and keeps the folder itself. File.delete
     * removes only empty directories, so a non-empty subfolder remains.
     */
    public static void removeDir(String path){
        File file = new File(path);
        if(file.exists() && file.isDirectory()) {
            String[] tempList = file.list();
            File temp = null;
            int length = tempList.length;
            for (int i = 0; i < length; i++) {
                // Adds a separator only when the path lacks one, so "/tmp/x" and "/tmp/x/" both
                // produce "/tmp/x/name".
                if (path.endsWith(File.separator)) {
                    temp = new File(path + tempList[i]);
                } else {
                    temp = new File(path + File.separator + tempList[i]);
                }
                temp.delete();
            }
        }
    }

    public static void delAllFile(String path) {
        File file = new File(path);
        deleteFile(file);
    }

    /**
     * Deletes depth-first: the contents of a directory are removed before the directory, because
     * File.delete cannot remove a non-empty directory. A missing path is logged and ignored.
     */
    public static void deleteFile(File file) {
        logger.info("delete file path=" + file.getAbsolutePath());
        if (!file.exists()) {
            logger.info("delete file no exists " + file.getAbsolutePath());
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        }
        file.delete();
        logger.info("删除完毕！！");
    }

    /**
     * 目录检查
     * @param localFile 本地存储地址
     * @param afterFile 处理后文件存放地址
     */
    public static void checkFileCatalogue(String localFile, String afterFile) {
        //删除上一次文件解压路径文件
        FileUtils.delAllFile(localFile);
        //创建下载主目录
        new File(localFile).mkdirs();
        // Deleting before mkdirs leaves both folders present and empty, so files from an earlier
        // run cannot be read again.
        FileUtils.delAllFile(afterFile);
        new File(afterFile).mkdirs();
    }

    /**
     * Appends a separator and then the given parts joined by separators. For example, on a system
     * using "/", joinPath("/a", "b", "c") gives "/a/b/c", and with no parts it gives "/a/".
     */
    public static String joinPath(String basePath, String ... paths) {
        String result = basePath.concat(File.separator);
        if (paths == null || paths.length == 0) {
            return result;
        }
        return result.concat(org.apache.commons.lang3.StringUtils.join(paths, File.separator));
    }

    /**
     * Reads the stream to its end into memory in 4 KB chunks; the caller must close the stream.
     */
    private static byte[] readInputStream(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024 * 4];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        return bos.toByteArray();
    }

    /**
     * @description  根据url 链接下载文件
     * @param urlStr
     * @param savePath
     * @param format
     * @return void
     */
    public static void downLoadByUrl(String urlStr, String savePath, String format) throws Exception {
        InputStream inputStream = null;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            String fileName = "payflow-" +System.currentTimeMillis() + "." + format;//文件名称
            URL url = new URL(urlStr);
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(5 * 1000);//设置超时5秒钟
            //文件存储目录是否存在
            File saveDir = new File(savePath);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            File file = new File(saveDir + File.separator + fileName);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            inputStream = conn.getInputStream();
            bis = new BufferedInputStream(inputStream);
            int len;
            byte[] readBytes = new byte[1024];
            while ((len = bis.read(readBytes)) != -1) {
                bos.write(readBytes, 0, len);
            }
            logger.info("url:{},savePath:{},fileName:{} download success", urlStr, savePath, fileName);
        } catch (Exception e) {
            logger.error("downLoadByUrl fail,url:{}", urlStr,e);
            throw new Exception("下载账单失败:"+e.getMessage());
        } finally {
            //关闭 io 流
            if (bis != null) {
                bis.close();
            }
            if (bos != null) {
                // Closing the buffered output flushes its remaining bytes into the file and also
                // closes the file stream.
                bos.close();
            }
        }
    }

    /**
     * Manual entry point that downloads one file as xlsx into a fixed local folder and lists the
     * folder.
     */
    public static void main(String[] args) throws Exception {
        String url = "https://lf3-tos-bill-center-sign.bytetos.com/ecom-paysettleinfo/data/download/item/DL202307201221537092747265.csv?x-expires=1689837080&x-signature=SIGNATURE_PLACEHOLDER";
        url = "https://u2-204.ecukwai.com/bs2/upload-kwaishop-funds/FILE_ID_PLACEHOLDER";
        String savePath = "/tmp/afterFile/1001690003/2110280000028999/2023-05-01";

        FileUtils.downLoadByUrl(url,savePath,"xlsx");
        File file = new File(savePath);
        file.list();


    }

}
