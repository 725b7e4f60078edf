// Stand-in for Glide's RequestOptions: wraps a real RequestOptions.
package request;

public class RequestOptions extends BaseRequestOptions {
    public RequestOptions() {
        real = new com.bumptech.glide.request.RequestOptions();
    }
}
