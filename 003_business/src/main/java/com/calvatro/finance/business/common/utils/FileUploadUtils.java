/*
 * Sends uploaded multipart files to the Odfs storage service and deletes stored files from it,
 * always under the group name "finance". Each method fetches the client from configuration on
 * every call. OdfsUpload reports the outcome through a FileUploadDTO and never throws, whereas
 * uploadToCloud returns the stored URL and deleteFromCloud returns nothing; both of those signal
 * any failure by throwing a business exception with a code.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.architecture.odfs.upload.client.UploadException;
import com.calvatro.architecture.odfs.upload.client.domain.UploadImage;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.FileUploadDTO;
import com.calvatro.finance.model.dto.SaasOutputCodeEnum;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("uploadUtils")
public class FileUploadUtils {

	private static Logger logger = LoggerFactory.getLogger(FileUploadUtils.class);

	/**
	 * 上传至Odfs
	 */
	public static FileUploadDTO OdfsUpload(MultipartFile file) {
		// Failure is reported through the DTO and never thrown. A zero success count, an
		// UploadException or an IOException sets the not-found code and leaves the URL unset.
		FileUploadDTO fileUploadDTO = new FileUploadDTO();
		String fileName = file.getOriginalFilename();
		OdfsUploadClient uploadClient = OdfsUploadClient.getInstanceFromConfig();
		try {
			// getBytes reads the whole file into memory before the stream is handed to the client,
			// and a default UploadImage is passed along.
			UploadResult result = uploadClient.upload(fileName, "finance", new ByteArrayInputStream(file.getBytes()), new UploadImage());

			// Even when several parts succeed, only the first result detail's URL is returned.
			if (result.getSuccessCount() >= 1) {
				fileUploadDTO.setMessage("success");
				fileUploadDTO.setCode(CommonConst.COMMON_SUCCESS_INT_CODE);
				fileUploadDTO.setFileURL(result.getResultDetail().get(0).getUrl());
				fileUploadDTO.setFileName(fileName);
			} else {
				fileUploadDTO.setCode(SaasOutputCodeEnum.NOT_FOUND.getResponseCode());
				fileUploadDTO.setMessage("文件上传失败");
			}

		} catch (UploadException e) {
			fileUploadDTO.setCode(SaasOutputCodeEnum.NOT_FOUND.getResponseCode());
			fileUploadDTO.setMessage("文件上传失败");
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			e.printStackTrace();
		} catch (IOException e) {
			fileUploadDTO.setCode(SaasOutputCodeEnum.NOT_FOUND.getResponseCode());
			fileUploadDTO.setMessage("文件上传失败");
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			e.printStackTrace();
		}
		return fileUploadDTO;
	}
	/**
	 * 上传至Odfs 用于导入文件解析
	 */
	public static String uploadToCloud(MultipartFile file){
		OdfsUploadClient client  = OdfsUploadClient.getInstanceFromConfig();
		UploadResult uploadResult = null;
		try  {
			uploadResult = client.upload(file.getOriginalFilename(), "finance", new ByteArrayInputStream(file.getBytes()));
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			throw OdyExceptionFactory.businessException(e,"060008");
		}
		// Exactly one success and exactly one detail are required; for example a success count of
		// 1 with two details falls through to code 060009.
		if(uploadResult.getSuccessCount() == 1 && uploadResult.getResultDetail().size() == 1){
			String fileUrl = uploadResult.getResultDetail().get(0).getUrl();
			return fileUrl;
		}
		throw OdyExceptionFactory.businessException("060009");
	}

	public  static void deleteFromCloud(String url){
		OdfsUploadClient client  = OdfsUploadClient.getInstanceFromConfig();
		UploadResult uploadResult = null;
		try  {
			uploadResult =  client.delete(url,"finance");
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			throw OdyExceptionFactory.businessException(e,"060008");
		}
		// The same one-success, one-detail rule applies; any other result is reported as code
		// 060010.
		if(uploadResult.getSuccessCount() == 1 && uploadResult.getResultDetail().size() == 1){
			return ;
		}
		throw OdyExceptionFactory.businessException("060010");
	}
}
