// Stand-in for the beauty SDK's initialisation state (the SDK is not served).
package b.a.a.e;

public class InitInfo {
    public String toast = "";
    public int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
