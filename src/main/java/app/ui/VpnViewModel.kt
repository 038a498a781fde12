/*
 * Holds account, server choice and tunnel settings as StateFlows, most of them seeded from Prefs.
 * Setters write Prefs first and then the flow, so both stay in step. Several public names share
 * one backing flow, so a write through one alias shows up in all of them. connect builds a
 * SingBoxConfig for the selected server kind and passes it to AwgVpnService. Changes to "only
 * messengers" and routing go through stopIfStarted, which stops a running tunnel and reconnects
 * once VpnState reports Stopped. Network calls run in viewModelScope; most failures are dropped or
 * sent to the error flow.
 */
package app.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.drabevel.vpn.core.Api
import ru.drabevel.vpn.core.AwgVpnService
import ru.drabevel.vpn.core.CustomServers
import ru.drabevel.vpn.core.Device
import ru.drabevel.vpn.core.Prefs
import ru.drabevel.vpn.core.SingBoxConfig
import ru.drabevel.vpn.core.VpnState

/**
 * Состояние аккаунта и выбора сервера.
 */
class VpnViewModel(app: Application) : AndroidViewModel(app) {
    /** Текущая задача из launchTask — новая отменяет предыдущую. */
    @JvmField var bridgeTestJob: Job? = null
    @JvmField val prefs = Prefs(app)
    @JvmField val customServers = CustomServers(app)
    /** Те же настройки под вторым именем. */
    @JvmField
    val session: Prefs = prefs

    /**
     * token, accessToken and tokenState are the same flow, so a write to tokenState changes all
     * three.
     */
    private val _token = MutableStateFlow(prefs.token)
    /** Токен аккаунта (сохраняется) или null, если вход не выполнен. */
    val token: StateFlow<String?> = _token
    @JvmField
    val accessToken: StateFlow<String?> = _token
    @JvmField
    val tokenState: MutableStateFlow<String?> = _token
    /**
     * connect uses access.servers for any selection that is neither a signed-out "guest" nor "c:"
     * prefixed; accessState writes to this same flow.
     */
    private val _access = MutableStateFlow(prefs.access)
    /** Сохранённый доступ аккаунта со списком серверов. */
    @JvmField
    val access: StateFlow<Api.Access?> = _access
    val accessState: MutableStateFlow<Api.Access?> = _access
    private val _serverId = MutableStateFlow(prefs.serverId)
    /** "auto" | "guest" | "c:<id>" (свой сервер). */
    @JvmField
    val serverId: StateFlow<String> = _serverId
    @JvmField
    val serverIdState: StateFlow<String> = _serverId
    /**
     * connect reads this flow for custom servers and the account branch. Routing and app settings
     * are read from prefs instead.
     */
    private val _onlyMess = MutableStateFlow(prefs.onlyMessengers)
    /** Общий тумблер «только мессенджеры». */
    val onlyMess: StateFlow<Boolean> = _onlyMess
    @JvmField
    val onlyMessengers: StateFlow<Boolean> = _onlyMess
    /**
     * notice, loginNotice, noticeState and bridgeTest all share this flow; cancelLogin resets it
     * to null.
     */
    private val _notice = MutableStateFlow<String?>(null)
    val notice: StateFlow<String?> = _notice
    /** Ссылка входа через Telegram: пока не null, открыт диалог входа. */
    @JvmField
    val loginNotice: StateFlow<String?> = _notice
    val noticeState: MutableStateFlow<String?> = _notice
    @JvmField
    val bridgeTest: MutableStateFlow<String?> = _notice
    val connecting = MutableStateFlow(false)
    val connectingState: MutableStateFlow<Boolean> = connecting
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error
    @JvmField
    val loginError: StateFlow<String?> = _error
    /**
     * Only refreshStatus writes this list. A failed request keeps the previous list.
     */
    private val _status = MutableStateFlow<List<Api.ServerStatus>>(emptyList())
    val status: StateFlow<List<Api.ServerStatus>> = _status
    /**
     * While this is true, refreshStatus and pingServers return at once; trialTaking and busyState
     * are this same flow.
     */
    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy // идёт проверка статуса серверов
    /** Флаг «идёт пинг» для кнопки «Пинг…» на экране серверов. */
    @JvmField
    val trialTaking: StateFlow<Boolean> = _busy
    val busyState: MutableStateFlow<Boolean> = _busy
    /** Пинги серверов по URL (null — не ответил). */
    val pingsState = MutableStateFlow<Map<String, Int?>>(emptyMap())
    @JvmField
    val pingStatus: StateFlow<Map<String, Int?>> = pingsState
    /**
     * sessionWarning, loginEmail, pendingEmail and getSessionState share this flow. openEmailLogin
     * sets it to "" and closeEmailLogin sets it to null.
     */
    private val _sessionWarning = MutableStateFlow<String?>(null)
    val sessionWarning: StateFlow<String?> = _sessionWarning
    /** Почта, на которую отправлен код: null — диалога нет, "" — шаг ввода почты. */
    @JvmField
    val loginEmail: StateFlow<String?> = _sessionWarning
    @JvmField
    val pendingEmail: MutableStateFlow<String?> = _sessionWarning
    /** До какого момента активен гостевой доступ (epoch ms). */
    val guestUntil = MutableStateFlow(prefs.guestUntil)
    /**
     * Same flow as guestUntil. isGuestAvailable reads prefs.guestUntil, so changing only this flow
     * does not change guest availability.
     */
    val guestUntilState: MutableStateFlow<Long> = guestUntil
    /**
     * refresh sets this true while it runs, so whitelistTrialTaking, refreshingState and
     * whitelistPrompt also read true during that time.
     */
    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing
    /** Показывать ли предложение «1 ГБ бесплатно» (похоже на белые списки оператора). */
    @JvmField
    val whitelistTrialTaking: StateFlow<Boolean> = _refreshing
    val refreshingState: MutableStateFlow<Boolean> = _refreshing
    @JvmField
    val whitelistPrompt: MutableStateFlow<Boolean> = _refreshing

    /** Роутинг/режим приложений — настройки уровня VPN, а не активного сервера. */
    private val _routing = MutableStateFlow(prefs.routing)
    val routing: StateFlow<String> = _routing
    @JvmField
    val routeMode: StateFlow<String> = _routing
    private val _appMode = MutableStateFlow(prefs.appMode)
    @JvmField
    val appMode: StateFlow<String> = _appMode
    private val _apps = MutableStateFlow(prefs.apps)
    val apps: StateFlow<Set<String>> = _apps
    @JvmField
    val selectedApps: StateFlow<Set<String>> = _apps

    /** Гость без доступа переводится на "auto" с перезапуском туннеля. */
    private fun resetGuestServer() {
        // Only a "guest" selection is reset. The restart happens only for a Started tunnel, and
        // the reconnect then uses "auto".
        if (_serverId.value == "guest") {
            selectServer("auto")
            stopIfStarted(getApplication<Application>())
        }
    }

    private fun parseUtcTimestamp(value: String): Long? =
        runCatching {
            // Only the first 19 characters are parsed as UTC, so a value shaped like
            // YYYY-MM-DDTHH:MM:SS.sssZ loses its fraction and suffix. Any parse error, or a null
            // parse result, gives null.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(value.take(19))!!
                .time
        }.getOrNull()

    /** Синхронизирует управляемые свои серверы по белому списку; ошибки API игнорируются. */
    private suspend fun syncWhitelist(code: String) {
        try {
            // The code and the device hwid are sent together. Only Api.ApiError is caught below;
            // other exceptions propagate to the caller's coroutine.
            val urls = Api.whitelist(code, Device.hwid(getApplication<Application>()))
            val messages = customServers.syncManaged(urls)
            // Only the first message from syncManaged is shown.
            if (messages.isNotEmpty()) {
                showError(messages.first())
            }
        } catch (e: Api.ApiError) {
        }
    }

    /** Собирает конфиг для выбранного сервера и поднимает туннель. */
    fun connect(context: Context) {
        // Every throw while building, including error(...), becomes a failure. It reaches
        // showError instead of starting the service.
        runCatching {
            val id = _serverId.value
            val packageName = context.packageName
            // The guest branch is taken only when signed out. With a token, "guest" falls through
            // to the account branch and is looked up among access.servers.
            if (id == "guest" && _token.value == null) {
                val guestUrl = prefs.guestUrl
                if (guestUrl == null || !isGuestAvailable) {
                    throw IllegalStateException("Гостевой доступ закончился. Войдите через Telegram.")
                }
                // The guest config passes true for only-messengers, "all" for routing and app
                // mode, and an empty app set, ignoring the stored settings.
                SingBoxConfig.build(
                    listOf(Api.Server("guest", "Гостевой доступ", "\uD83C\uDF81", guestUrl)),
                    "guest", true, packageName, "all", "all", emptySet()
                )
            } else if (id.startsWith("c:")) {
                // The prefix is stripped before lookup, so "c:42" searches for id "42". A deleted
                // server raises the error text below.
                val server = customServers.find(id.removePrefix("c:"))
                    ?: error("Выбранный сервер удалён — выберите другой")
                SingBoxConfig.build(
                    listOf(Api.Server(server.id, server.name, "", server.url)),
                    server.id, _onlyMess.value, packageName, prefs.routing, prefs.appMode, prefs.apps
                )
            } else {
                val access = _access.value ?: error(
                    if (_token.value == null) "Войдите через Telegram или добавьте свой сервер"
                    else "Список серверов ещё не загружен — проверьте интернет"
                )
                // Free access forces only-messengers on, whatever the toggle says.
                SingBoxConfig.build(
                    access.servers, id, access.free || _onlyMess.value, packageName,
                    prefs.routing, prefs.appMode, prefs.apps
                )
            }
        }.onSuccess {
            AwgVpnService.start(context, it)
        }.onFailure {
            showError(it.message ?: "Не удалось подключиться")
        }
    }

    /** Срок берётся из prefs, не из флоу. */
    val isGuestAvailable: Boolean get() = prefs.guestUrl != null && prefs.guestUntil > System.currentTimeMillis()

    /**
     * The server logout is fire-and-forget with the captured token, and its failure is ignored.
     * Local state is cleared at once without waiting for it.
     */
    fun logout() {
        val token = _token.value
        viewModelScope.launch {
            if (token != null) runCatching { Api.logout(token) }
        }
        prefs.clearAccount()
        _token.value = null
        _access.value = null
        // A custom "c:" selection survives logout. Any other selection becomes "auto", because
        // account servers are gone.
        if (!_serverId.value.startsWith("c:")) {
            selectServer("auto")
        }
    }

    /** Проверяет статус серверов аккаунта и своих серверов. */
    fun refreshStatus() {
        if (_busy.value) return
        // Account and custom URLs are joined into one request; for example, two account servers
        // and one custom server give three URLs.
        val urls = _access.value?.servers.orEmpty().map { it.url } +
            customServers.servers.value.map { it.url }
        if (urls.isEmpty()) return
        viewModelScope.launch {
            _busy.value = true
            runCatching { Api.serversStatus(urls) }.onSuccess { _status.value = it }
            _busy.value = false
        }
    }

    /** Перезапуск запущенного туннеля с текущими настройками. */
    fun stopIfStarted(c: Context) {
        // Only a Started tunnel is touched. In any other state this does nothing and does not
        // start the VPN.
        if (VpnState.status.value != VpnState.Status.Started) return
        AwgVpnService.stop(c)
        viewModelScope.launch {
            // Waits until the stop has finished (Stopped) before reconnecting, so the new start does
            // not overlap the stop.
            VpnState.status.first { it == VpnState.Status.Stopped }
            connect(c)
        }
    }

    fun refresh() {
        val token = _token.value ?: return
        viewModelScope.launch {
            _refreshing.value = true
            // On success the access is saved to prefs before the flow, so it is kept across
            // restarts. A failure keeps the old access.
            runCatching { Api.access(token) }.onSuccess {
                prefs.access = it
                _access.value = it
            }
            _refreshing.value = false
        }
    }

    fun showError(text: String) {
        _error.value = text
    }

    fun selectServer(id: String) {
        prefs.serverId = id
        _serverId.value = id
    }

    /**
     * Cancelling first leaves at most one LoginPoller running. A repeated call restarts polling
     * instead of adding a second poller.
     */
    fun launchTask(onToken: (String) -> Any?) {
        bridgeTestJob?.cancel()
        bridgeTestJob = viewModelScope.launch { LoginPoller(this@VpnViewModel) { onToken(it) }.poll() }
    }

    /** Отмена входа через Telegram: останавливает опрос и закрывает диалог. */
    fun cancelLogin() {
        bridgeTestJob?.cancel()
        _notice.value = null
    }

    fun getSessionState(): MutableStateFlow<String?> = _sessionWarning

    fun isGuestActive(): Boolean = isGuestAvailable

    fun showMessage(text: String) = showError(text)

    /** Убирает показанное сообщение. */
    fun clearMessage() {
        _error.value = null
    }

    /** Перезагружает доступ аккаунта, если вход выполнен. */
    fun loadAccess() {
        val token = _token.value ?: return
        // Does nothing without a token. The work itself is done by AccessRefresher with this view
        // model.
        viewModelScope.launch { AccessRefresher(this@VpnViewModel, token).refresh() }
    }

    /** Пинг серверов аккаунта и своих серверов. */
    fun pingServers() {
        // pingServers does not set _busy itself; it only skips while a status check is running.
        if (_busy.value) return
        val urls = _access.value?.servers.orEmpty().map { it.url } +
            customServers.servers.value.map { it.url }
        if (urls.isEmpty()) return
        // The URLs are copied into a new ArrayList before being handed to refreshPingsTask.
        viewModelScope.launch { refreshPingsTask(this@VpnViewModel, ArrayList(urls)) }
    }

    /** Синхронизирует серверы белого списка аккаунта. */
    fun refreshWhitelist() {
        val token = _token.value ?: return
        viewModelScope.launch { syncWhitelist(token) }
    }

    fun openEmailLogin() {
        _sessionWarning.value = ""
    }

    fun closeEmailLogin() {
        _sessionWarning.value = null
    }

    fun setOnlyMessengers(value: Boolean) {
        prefs.onlyMessengers = value
        _onlyMess.value = value
        // Routing and only-messengers take effect only when the tunnel is rebuilt, so a running
        // tunnel is restarted.
        stopIfStarted(getApplication<Application>())
    }

    fun setRouting(mode: String) {
        prefs.routing = mode
        _routing.value = mode
        stopIfStarted(getApplication<Application>())
    }

    /**
     * Unlike setRouting, this does not restart the tunnel; the new mode applies on the next
     * connect.
     */
    fun setAppMode(mode: String) {
        prefs.appMode = mode
        _appMode.value = mode
    }

    fun toggleApp(pkg: String) {
        // Toggles membership: a package already in the set is removed, otherwise it is added.
        val apps = if (pkg in _apps.value) _apps.value - pkg else _apps.value + pkg
        prefs.apps = apps
        _apps.value = apps
    }

    fun removeCustom(server: CustomServers.Server) {
        customServers.remove(server)
        // Falls back to "auto" only if the removed server was selected; a running tunnel is not
        // restarted.
        if (_serverId.value == "c:" + server.id) selectServer("auto")
    }

    fun refreshSubscription(sub: CustomServers.Subscription) {
        viewModelScope.launch { SubscriptionRefresher(this@VpnViewModel, sub).refresh() }
    }

    fun removeSubscription(sub: CustomServers.Subscription) {
        // The selected server is looked up before removeSubscription so its subId can still be
        // checked. A non-"c:" selection is searched as is.
        val server = customServers.find(_serverId.value.removePrefix("c:"))
        customServers.removeSubscription(sub)
        if (server?.subId == sub.id) selectServer("auto")
    }

    fun stop(c: Context) {
        AwgVpnService.stop(c)
    }

    /**
     * Gives code outside the class access to these private helpers through an owner instance.
     */
    companion object {
        fun resetGuestServer(owner: VpnViewModel) = owner.resetGuestServer()

        fun parseUtcTimestamp(owner: VpnViewModel, value: String): Long? = owner.parseUtcTimestamp(value)

        suspend fun whitelistAndSync(owner: VpnViewModel, code: String) = owner.syncWhitelist(code)
    }
}

/** Запись значения флоу (`value = v`). */
internal fun <T> MutableStateFlow<T>.g(v: T) {
    value = v
}
