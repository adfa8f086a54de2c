// Stands in for okhttp's OkHttpClient under its shrunk name x (builder x.a), handing on to the real okhttp 3.14.9.
package okhttp3;

public class x extends OkHttpClient {

    x(OkHttpClient.Builder builder) {
        super(builder);
    }

    public static class a {

        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /**
         * Adds an application interceptor.
         */
        public a a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /**
         * Builds the client.
         */
        public x a() {
            return new x(builder);
        }
    }
}
