/*
 * Holds the barcode card screen's state as a StateFlow and one-shot copy events as a SharedFlow.
 * load sets a Loading state synchronously, then fetches the template card in viewModelScope and
 * ends in Loaded, ErrorWithData or Failed. copyCode writes to the clipboard and launches an emit
 * of true for a collector to react to. ResetStateFunction also assigns mutableUiState directly.
 */
package barcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import app.di.AppConfig

import java.lang.ref.WeakReference

import logging.ProductionLogger

import sc.stamp.appmaker.data.source.CardRepository
import sc.stamp.appmaker.data.source.PointCardRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import kotlinx.coroutines.launch

/**
 * BarcodeCardScreen 用到的 ViewModel。
 *
 * - load()：設為 Loading 後啟動 coroutine 以 cardRepository.getTemplateCard 取得卡片；
 *   成功 → setPointCard + Loaded；失敗 → 記錄錯誤，依是否已有資料轉為 ErrorWithData 或 Failed。
 * - uiState: StateFlow<BarcodeCardUiState>
 * - copyEventFlow: SharedFlow<Boolean>，emit true 後由 Root 顯示 snackbar
 */
class BarcodeCardViewModel(
    val contextRef: WeakReference<Context>,
    val cardRepository: CardRepository,
    val pointCardRepository: PointCardRepository,
) : ViewModel() {

    /**
     * Public and mutable so ResetStateFunction can assign it. It starts at Idle, the value
     * RootStateEffect checks before it triggers the first load.
     */
    val mutableUiState: MutableStateFlow<BarcodeCardScreen.BarcodeCardUiState> =
        MutableStateFlow(BarcodeCardScreen.BarcodeCardUiState.Idle)
    val uiState: StateFlow<BarcodeCardScreen.BarcodeCardUiState> = mutableUiState

    /** 複製代碼後 emit true，由 Root 顯示 snackbar。*/
    val copyEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * MutableSharedFlow() has no replay and no buffer, so a true emitted while nothing collects is
     * dropped.
     */
    val copyEventFlow: SharedFlow<Boolean> = copyEvents.asSharedFlow()

    /** 重試 / 進入時呼叫：進入 Loading 狀態後 launch 載入遠端卡片資料。*/
    fun load() {
        // The current data is captured before the state is replaced, so Loading carries the
        // previously loaded card, if there is one.
        val previous = uiState.value.loadedData()
        mutableUiState.value = BarcodeCardScreen.BarcodeCardUiState.Loading(previous)
        viewModelScope.launch {
            // The config is read on every load, so each retry uses the template id that is current
            // at that moment.
            val appConfig = AppConfig.configStore.current()
            val tctid = appConfig.template.id
            val result = cardRepository.getTemplateCard(tctid)
            result.onSuccess { card ->
                pointCardRepository.setPointCard(card.attributes)
                mutableUiState.value = BarcodeCardScreen.BarcodeCardUiState.Loaded(card)
            }
            result.onFailure { e ->
                ProductionLogger.i(e)
                // This read comes after the Loading assignment above, so it normally asks that
                // Loading state for its data. A non-null result keeps the card together with the
                // error as ErrorWithData, and null gives Failed.
                val last = uiState.value.lastData()
                val failed = if (last != null) {
                    BarcodeCardScreen.BarcodeCardUiState.ErrorWithData(last, e)
                } else {
                    BarcodeCardScreen.BarcodeCardUiState.Failed(e)
                }
                mutableUiState.value = failed
            }
        }
    }

    /** 將條碼號碼複製到剪貼簿後 emit 複製事件。*/
    fun copyCode(code: String) {
        // If the context has already been collected, nothing is copied and no event is emitted.
        val context = contextRef.get() ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code string is used both as the clip label and as the clip text.
        clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
        // The emit runs in a coroutine, so copyCode returns at once even when the emit suspends
        // waiting for the collector.
        viewModelScope.launch { CopyCodeEffect(this@BarcodeCardViewModel)(this) }
    }
}
