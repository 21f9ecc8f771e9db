/*
 * Turns a failure from the report, block or report-reasons work into a Failure on one of three
 * ReportBlockViewModel result flows. invoke creates a handler for each call carrying the
 * throwable. invokeSuspend then maps the throwable to a message and writes it to the flow that
 * variant picks, without suspending.
 */
package app.chat;

import app.api.Failure;
import app.data.ModelException;
import app.data.ResultException;

import com.briroza.share.app.viewModels.ReportBlockViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlowImpl;

// ──────────────────────────────────────────────────────────────────────────────
// Error Handlers
// ──────────────────────────────────────────────────────────────────────────────

public final class ReportBlockErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final int variant;
    public final ReportBlockViewModel viewModel;

    public ReportBlockErrorHandler(ReportBlockViewModel viewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object fc, Object t, Object c) {
        ReportBlockErrorHandler cm = new ReportBlockErrorHandler(viewModel, (Continuation) c, variant);
        cm.error = (Throwable) t;
        return cm.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so that case never reaches the
        // mapping below.
        ResultKt.throwOnFailure(result);

        Throwable e = error;
        // Same mapping as the logout handler: for example, a ResultException always yields "No
        // internet connection", while a plain exception with a null message yields this default.
        String errMsg = "Something went wrong";
        if (e instanceof ModelException) {
            String msg = e.getMessage();
            errMsg = msg != null ? msg : "API error";
        } else if (e instanceof ResultException) {
            errMsg = "No internet connection";
        } else {
            String msg = e.getMessage();
            if (msg != null) errMsg = msg;
        }

        // Each variant reports into its own result flow
        StateFlowImpl target;
        switch (variant) {
            case 0:
                target = viewModel.reportReasonsResult;
                break;
            case 1:
                target = viewModel.blockResult;
                break;
            // Any variant other than 0 and 1 goes to reportResult, the same flow
            // ReportBlockResultCollector uses for that variant.
            default:
                target = viewModel.reportResult;
                break;
        }
        target.updateState(null, new Failure(new Throwable(errMsg)));

        return Unit.INSTANCE;
    }
}
