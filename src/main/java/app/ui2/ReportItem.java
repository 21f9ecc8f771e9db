/*
 * Value object for a report entry that compares and hashes its title, date and status.
 */
package app.ui2;

public final class ReportItem {
    public final String title;
    public final String date;
    public final ReportStatus status;

    public ReportItem(String title, String date, ReportStatus status) {
        this.title = title;
        this.date = date;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReportItem) {
                ReportItem reportItem = (ReportItem) obj;
                // Status is compared with ==, which is sufficient for enum constants; title and
                // date are dereferenced on this side, so they must be non-null here.
                if (title.equals(reportItem.title) && date.equals(reportItem.date) && status == reportItem.status) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared, so title weighs as the first of three components. v.c0_2.f then folds
        // in date with 31, and status.hashCode() is added last.
        int hash = v.c0_2.f(title.hashCode() * 961, 31, date);
        return status.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // status is appended through StringBuilder.append, so its toString supplies the text.
        return v.c0_2.n("Report(title=", title, ", subtitle=, date=", date, ", status=").append(status).append(")")
                .toString();
    }
}
