/*
 * Collects Result values for the report-reasons, block and report operations and mirrors them into
 * the matching ReportBlockViewModel state flow. The variant picks both the target flow and the
 * fallback message. A Success is rewrapped around the same data and posted. A Failure is posted
 * with a message that is never null. Other Result types post nothing, and emit always returns Unit
 * without suspending.
 */
package app.chat;

import androidx.lifecycle.ViewModelKt;

import app.api.Failure;
import app.api.Result;
import app.api.Success;
import app.data.ModelException;
import app.flow.ReportCountLoader;

import com.briroza.share.app.modelClass.CommonModel;
import com.briroza.share.app.viewModels.ReportBlockViewModel;

import dd.d0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class ReportBlockResultCollector implements FlowCollector {
    public final int variant;
    public final ReportBlockViewModel viewModel;

    public ReportBlockResultCollector(ReportBlockViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        StateFlowImpl state;
        String fallback;
        switch (variant) {
            case 0:
                state = viewModel.reportReasonsResult;
                fallback = "Fetching report reasons failed";
                break;
            case 1:
                state = viewModel.blockResult;
                fallback = "Block failed";
                break;
            default:
                state = viewModel.reportResult;
                fallback = "Report failed";
                break;
        }

        if (result instanceof Success) {
            Object data = ((Success) result).value;
            if (variant != 0 && variant != 1) {
                // A report result hands its report count to a coroutine in the view model's scope
                Integer reportCount = ((CommonModel) data).getReportCount();
                // A missing count becomes 0, so the loader always receives an int.
                int count = reportCount != null ? reportCount.intValue() : 0;
                d0_2.w(ViewModelKt.getViewModelScope(viewModel), null, new ReportCountLoader(viewModel, count, null, 3), 3);
            }
            state.updateState(null, new Success(data));
        } else if (result instanceof Failure) {
            Throwable t = ((Failure) result).throwable;
            String errMsg;
            if (t instanceof ModelException) {
                String msg = ((ModelException) t).getMessage();
                errMsg = msg != null ? msg : fallback;
            } else {
                // A null throwable and a null message both end at the fallback; for example,
                // variant 1 with an exception lacking a message posts "Block failed".
                errMsg = t != null ? t.getMessage() : null;
                if (errMsg == null) {
                    errMsg = fallback;
                }
            }
            state.updateState(null, new Failure(new Throwable(errMsg)));
        }

        return Unit.INSTANCE;
    }
}
