// Stand-in for the vendor's SOA client exception: thrown by SoaSdk.invoke when a remote call fails
// (no stand-in for the request, or the remote system answers with an error).
package ody.soa;

public class SoaSdkException extends RuntimeException {

    private final String code;

    public SoaSdkException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The remote system answered, but with an error code.
     */
    public static class SoaSdkResponseException extends SoaSdkException {

        public SoaSdkResponseException(String code, String message) {
            super(code, message);
        }
    }
}
