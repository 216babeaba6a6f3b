/*
 * Spring service with file transfer helpers. It uploads a multipart file or a base64 data string
 * to a KS3 bucket with public-read access and reports the outcome in a FileUploadDTO. It also
 * streams an InputStream to an HTTP response as a download, writes text to a file, and supplies
 * the context company id and hyphenless UUIDs. The upload methods return result codes for missing
 * input and oversize files instead of throwing, and store each object under a generated name
 * rather than the client's.
 */
package com.calvatro.finance.business.common.utils;

import com.ksyun.ks3.dto.CannedAccessControlList;
import com.ksyun.ks3.dto.ObjectMetadata;
import com.ksyun.ks3.service.Ks3;
import com.ksyun.ks3.service.Ks3Client;
import com.ksyun.ks3.service.request.PutObjectRequest;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.dto.FileUploadDTO;
import com.calvatro.finance.model.dto.SaasOutputCodeEnum;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * @使用方法 注入对象
 *
 */
@Service("requestUtil")
public class RequestUtil {
    /**
     * Size limit in bytes, held as a decimal string, used when a caller passes no fileLimit.
     */
    private String defaultFileLimit;//文件默认最大值
    private String ksyunBucketname;//金山bucket
    /**
     * Joined directly to the generated object name to form the returned file URL.
     */
    private String urlPrefix;
    private String ksyunKey;
    private String ksyunCode;

    public FileUploadDTO revertFileURL(CommonsMultipartFile file, String fileName, Long fileLimit) {
        String relName = fileName;
        // A null fileLimit falls back to defaultFileLimit when that is set; if both are absent, no
        // size check is made.
        if (fileLimit == null && !StringUtil.isBlank(defaultFileLimit)) {
            fileLimit = Long.parseLong(defaultFileLimit);
        }
        FileUploadDTO fileUpload = new FileUploadDTO();
        if (file == null) {
            fileUpload.setMessage("fileStr is null");
            fileUpload.setCode(SaasOutputCodeEnum.NOT_FOUND.getResponseCode());
            return fileUpload;
        }
        if (fileLimit != null && file.getSize() > fileLimit) {
            fileUpload.setMessage("fileSize is too large: " + file.getSize() + " > " + fileLimit);
            fileUpload.setCode(SaasOutputCodeEnum.FILE_SIZE_LIMIT.getResponseCode());
            return fileUpload;
        }
        // Only the extension is kept, dot included: "bill.xlsx" gives ".xlsx" and "bill" gives "".
        // The object name becomes the current millis, "_", a random double below 100, and that
        // suffix.
        String fileSuffix = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
        fileName = System.currentTimeMillis() + "_" + Math.random() * 100 + fileSuffix;

        //创建PutObjectRequest对象。
        PutObjectRequest request = new PutObjectRequest(ksyunBucketname, fileName, new ByteArrayInputStream(file.getBytes()), new ObjectMetadata());
        //设置ACL。
        request.setCannedAcl(CannedAccessControlList.PublicRead);
        //创建Ks3Client对象。
        Ks3 client = new Ks3Client(ksyunKey, ksyunCode);
        //调用putObject方法上传Object。
        client.putObject(request);
        // The URL uses the generated name, while the result's fileName keeps the caller's original
        // name.
        String fileUrl = urlPrefix + fileName;
        fileUpload.setFileName(relName);
        fileUpload.setFileSize(file.getSize());
        fileUpload.setFileURL(fileUrl);
        fileUpload.setMessage("success");
        fileUpload.setCode(SaasOutputCodeEnum.SUCCESS.getResponseCode());
        return fileUpload;
    }

    public FileUploadDTO revertFileStr2URL(String fileStr, String fileName, Long fileLimit) {
        // A null fileLimit is replaced by defaultFileLimit, which must then parse as a long.
        if (fileLimit == null) {
            fileLimit = Long.parseLong(defaultFileLimit);
        }
        FileUploadDTO fileUpload = new FileUploadDTO();
        if (fileStr == null) {
            fileUpload.setMessage("fileStr is null");
            fileUpload.setCode(SaasOutputCodeEnum.NOT_FOUND.getResponseCode());
            return fileUpload;
        }
        // Strips a data-URI header such as "data:image/png;base64,": the marker starts at index
        // 14, so the decoded text begins at index 22.
        int markerIndex = fileStr.indexOf(";base64,");
        fileStr = fileStr.substring(markerIndex + ";base64,".length());
        Base64 base64 = new Base64();
        String fileSuffix = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
        fileName = System.currentTimeMillis() + "_" + Math.random() * 100 + fileSuffix;
        // The decoded bytes go to a temporary file first, so the size limit is checked against the
        // decoded length rather than the base64 text.
        File uploadFile = new File(System.getProperty("java.io.tmpdir"), fileName);
        try {
            try (OutputStream os = new FileOutputStream(uploadFile)) {
                os.write(base64.decode(fileStr));
                os.flush();
            }
            if (uploadFile.length() > fileLimit) {
                fileUpload.setMessage("fileSize is too large: " + uploadFile.length() + " > " + fileLimit);
                fileUpload.setCode(SaasOutputCodeEnum.FILE_SIZE_LIMIT.getResponseCode());
                return fileUpload;
            }
            //创建PutObjectRequest对象。
            PutObjectRequest request = new PutObjectRequest(ksyunBucketname, fileName, uploadFile);
            //设置ACL。
            request.setCannedAcl(CannedAccessControlList.PublicRead);
            //创建Ks3Client对象。
            Ks3 client = new Ks3Client(ksyunKey, ksyunCode);
            //调用putObject方法上传Object。
            client.putObject(request);
            String fileUrl = urlPrefix + fileName;
            // Here the result's fileName is the generated name, unlike revertFileURL.
            fileUpload.setFileName(fileName);
            fileUpload.setFileSize(uploadFile.length());
            fileUpload.setFileURL(fileUrl);
            fileUpload.setMessage("success");
            fileUpload.setCode(SaasOutputCodeEnum.SUCCESS.getResponseCode());
            return fileUpload;
        } catch (IOException e) {
            String exceptionMessage = e.getClass().getName() + " : " + e.getMessage();
            LogUtils.getLogger(RequestUtil.class).error(exceptionMessage, e);
            fileUpload.setMessage(exceptionMessage);
            fileUpload.setCode(SaasOutputCodeEnum.EXCEPTION.getResponseCode());
            return fileUpload;
        } finally {
            uploadFile.delete();
        }
    }

    public static void downloadFile(String fileName, InputStream inputStream, HttpServletResponse response) throws Exception {
        OutputStream outputStream = null;
        try {
            // reset clears any headers and buffered body already on the response before the
            // download headers are written.
            response.reset();
            response.setContentType("application/x-msdownload");
            // Uses the filename* form of charset, then language, then the name; fileName is
            // inserted as given.
            response.setHeader("Content-Disposition", "filename*=utf-8'zh_cn'" + fileName);
            outputStream = new BufferedOutputStream(response.getOutputStream());
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1; the input stream is left open for the
            // caller, while the response stream is closed in finally.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            LogUtils.getLogger(RequestUtil.class).error("写入文件出错", e);
            throw OdyExceptionFactory.businessException(e, "060523");
        } finally {
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
        }
    }

    public static void writeFile(StringBuilder stringBuilder, File file) throws Exception {
        FileWriter fw = null;
        BufferedWriter writer = null;
        try {
            // A null file writes nothing and returns normally.
            if (file != null) {
                // FileWriter uses the platform default charset and replaces any existing content
                // of the file.
                fw = new FileWriter(file);
                writer = new BufferedWriter(fw);
                writer.write(stringBuilder.toString());
                writer.flush();
            }
        } catch (Exception e) {
            LogUtils.getLogger(RequestUtil.class).error("写入文件出错", e);
            throw OdyExceptionFactory.businessException(e, "060523");
        } finally {
            // Errors while closing are logged, not rethrown, so they never replace an earlier
            // write failure.
            try {
                if (writer != null) {
                    writer.close();
                }
                writer = null;
                if (fw != null) {
                    fw.close();
                }
                fw = null;
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(RequestUtil.class).error(e.getMessage(), e);
            }
        }
    }


    /**
     * 获取默认公司id
     */
    public static Long getCompanyId4Saas() {
        return SystemContext.getCompanyId();
    }

    /**
     * 生成uuid
     *
     * @return String
     */
    public static synchronized String getUUID() {
        UUID uuid = UUID.randomUUID();
        // Removing the four hyphens leaves 32 hexadecimal characters.
        String configKeyUuid = uuid.toString().replace("-", "");
        return configKeyUuid;
    }
}
