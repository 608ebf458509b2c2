// Stand-in for the app's backend (not to be had): a business error answered as {"code":code,"msg":msg,"result":null}.
package server;

public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
