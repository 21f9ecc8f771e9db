/*
 * Captures the arguments of DatePickerDialogKt.showDatePicker and replays them with a composer
 * when invoked. The value passed through i1.v_2.I is the fixed 3457, independent of the caller.
 */
package app.data;

import java.time.LocalDate;

public final class DatePickerLambda implements rc.d_2 {
        public final int variant;
        public final boolean show;
        public final LocalDate date;
        public final rc.a_2 onDateChange;
        public final rc.d_2 content;
        /**
         * Parameter order differs from field order; variant comes last and picks the branch in
         * invoke.
         */
        public DatePickerLambda(boolean show, LocalDate date, rc.a_2 onDateChange, rc.d_2 content, int flags, int variant) {
            this.variant = variant;
            this.show = show;
            this.date = date;
            this.onDateChange = onDateChange;
            this.content = content;
        }
        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            // Both variant 0 and any other value reach the same showDatePicker call.
            switch (variant) {
                case 0:
                    {
                        LocalDate date = this.date;
                        // A composer argument of another type throws ClassCastException before
                        // showDatePicker is reached.
                        i1.p_2 composer = (i1.p_2) composerArg;
                        ((Integer) changedArg).intValue();
                        DatePickerDialogKt.showDatePicker(show, date, onDateChange, content, composer, i1.v_2.I(3457));
                        break;
                    }
                default:
                    {
                        LocalDate date = this.date;
                        i1.p_2 composer = (i1.p_2) composerArg;
                        ((Integer) changedArg).intValue();
                        DatePickerDialogKt.showDatePicker(show, date, onDateChange, content, composer, i1.v_2.I(3457));
                        break;
                    }
            }
            return cc.b0_2.a;
        }
    }
