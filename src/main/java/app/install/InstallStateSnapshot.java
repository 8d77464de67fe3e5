/*
 * Holds a fixed copy of five Play Core install-state values and returns them through the
 * InstallState accessors. Equality and hashing use all five values, and equals accepts any
 * InstallState. A snapshot can therefore equal another implementation that reports the same
 * values.
 */
package app.install;

import com.google.android.play.core.install.InstallState;

public final class InstallStateSnapshot extends InstallState {

    public InstallStateSnapshot(int installStatus, int installErrorCode, long bytesDownloaded, long totalBytesToDownload, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // Only packageName is checked because equals and hashCode call methods on it; the other
        // four fields are primitives.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        } else {
            this.packageName = packageName;
        }
    }

    public final int installStatus;

    public final long bytesDownloaded;

    public final long totalBytesToDownload;

    public final int installErrorCode;

    public final String packageName;

    @Override
    public final int installStatus() {
        return this.installStatus;
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final int installErrorCode() {
        return this.installErrorCode;
    }

    @Override
    public final String packageName() {
        return this.packageName;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallState) {
            InstallState that = (InstallState) o;
            return this.installStatus == that.installStatus() && this.bytesDownloaded == that.bytesDownloaded() && this.totalBytesToDownload == that.totalBytesToDownload() && this.installErrorCode == that.installErrorCode() && this.packageName.equals(that.packageName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field multiplies by the prime 1000003 and XORs in that field,
        // so the order of the fields changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.installStatus;
        h$ *= 1000003;
        // Each long is folded to an int by XORing its high 32 bits into its low 32, the same
        // folding Long.hashCode uses; for example 2^32 + 5 gives 1 XOR 5 = 4.
        h$ ^= (int) (this.bytesDownloaded ^ (this.bytesDownloaded >>> 32));
        h$ *= 1000003;
        h$ ^= (int) (this.totalBytesToDownload ^ (this.totalBytesToDownload >>> 32));
        h$ *= 1000003;
        h$ ^= this.installErrorCode;
        h$ *= 1000003;
        h$ ^= this.packageName.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        // The text begins with "InstallState" rather than this class's own name.
        return "InstallState{installStatus=" + this.installStatus + ", bytesDownloaded=" + this.bytesDownloaded + ", totalBytesToDownload=" + this.totalBytesToDownload + ", installErrorCode=" + this.installErrorCode + ", packageName=" + this.packageName + "}";
    }
}
