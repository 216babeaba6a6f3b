// Stand-in for the vendor's file-storage client: files are written to a local folder (finance.upload.dir,
// default <tmp>/finance-upload), under the bucket name and the day, and are addressed by file: URLs.
package com.calvatro.architecture.odfs.upload.client;

import com.calvatro.architecture.odfs.upload.client.domain.ItemResult;
import com.calvatro.architecture.odfs.upload.client.domain.UploadImage;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;
import com.calvatro.util.spring.Settings;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class OdfsUploadClient {

    private final Path root;

    private OdfsUploadClient(Path root) {
        this.root = root;
    }

    public static OdfsUploadClient getInstanceFromConfig() {
        String dir = Settings.get("finance.upload.dir", System.getProperty("java.io.tmpdir") + File.separator + "finance-upload");
        return new OdfsUploadClient(Paths.get(dir).toAbsolutePath().normalize());
    }

    public UploadResult upload(String fileName, String bucket, InputStream in) {
        return upload(fileName, bucket, in, null);
    }

    public UploadResult upload(String fileName, String bucket, byte[] content) {
        return upload(fileName, bucket, new ByteArrayInputStream(content), null);
    }

    public UploadResult upload(String fileName, String bucket, InputStream in, UploadImage image) {
        String name = new File(fileName == null ? "file" : fileName).getName();
        Path target = root.resolve(bucket == null ? "default" : bucket)
                .resolve(new SimpleDateFormat("yyyyMMdd").format(new Date()))
                .resolve(UUID.randomUUID().toString().replace("-", "") + "_" + name);
        try {
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UploadException("upload of " + fileName + " failed", e);
        }
        UploadResult result = new UploadResult();
        result.getResultDetail().add(new ItemResult(target.toUri().toString()));
        return result;
    }

    /**
     * Deletes a file stored by this client (given by its URL); anything else is not deleted and not counted.
     */
    public UploadResult delete(String url, String bucket) {
        UploadResult result = new UploadResult();
        try {
            Path file = Paths.get(URI.create(url)).toAbsolutePath().normalize();
            if (file.startsWith(root) && Files.deleteIfExists(file)) {
                result.getResultDetail().add(new ItemResult(url));
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new UploadException("delete of " + url + " failed", e);
        }
        return result;
    }
}
