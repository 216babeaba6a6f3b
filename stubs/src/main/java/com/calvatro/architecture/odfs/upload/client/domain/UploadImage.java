// Stand-in for the vendor's UploadImage: image options of an upload (none are used; files are stored as given).
package com.calvatro.architecture.odfs.upload.client.domain;

public class UploadImage {
}
