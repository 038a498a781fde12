// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): the app that owns a connection.
package io.nekohasekai.libbox;

public final class ConnectionOwner {
    private int userId;
    private String userName;
    private StringIterator androidPackageNames;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public StringIterator getAndroidPackageNames() {
        return androidPackageNames;
    }

    public void setAndroidPackageNames(StringIterator androidPackageNames) {
        this.androidPackageNames = androidPackageNames;
    }
}
