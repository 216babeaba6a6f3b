// Stand-in for the vendor's file storage behind IDataStorage: writes each file into the folder
// named by setting finance.data.export-dir (default <java.io.tmpdir>/finance-data), one
// sub-folder per day, and returns the file's absolute path.
package com.calvatro.project.support.data.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.project.support.data.IDataStorage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("dataStorage")
public class LocalDataStorage implements IDataStorage {

    private static final Logger logger = LogUtils.getLogger(LocalDataStorage.class);

    private final AtomicLong sequence = new AtomicLong();

    @Value("${finance.data.export-dir:}")
    private String exportDir;

    @Override
    public String write(String fileName, InputStream in) {
        String name = safeName(fileName);
        Date now = new Date();
        Path folder = baseDir().resolve(new SimpleDateFormat("yyyyMMdd").format(now));
        // The stamp keeps files of the same name apart.
        String stamp = new SimpleDateFormat("HHmmssSSS").format(now) + "-" + sequence.incrementAndGet();
        Path target = folder.resolve(stamp + "_" + name);
        try {
            Files.createDirectories(folder);
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException("storing " + name + " failed", e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                logger.warn("closing the stream of {} failed", name);
            }
        }
        String path = target.toAbsolutePath().toString();
        logger.info("stored file {}", path);
        return path;
    }

    private Path baseDir() {
        if (exportDir != null && !exportDir.trim().isEmpty()) {
            return Paths.get(exportDir.trim());
        }
        return Paths.get(System.getProperty("java.io.tmpdir"), "finance-data");
    }

    /** only the last path element of the given name, so a name cannot leave the folder */
    private static String safeName(String fileName) {
        String name = fileName == null ? "" : fileName.trim();
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            name = "file";
        }
        return name.replace(File.pathSeparatorChar, '_');
    }
}
