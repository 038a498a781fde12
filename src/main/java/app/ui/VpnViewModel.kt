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
    private var job: Job? = null
    private val prefs = Prefs(app)
    private val customServers = CustomServers(app)

    private val _token = MutableStateFlow(prefs.token)
    /** Токен аккаунта (сохраняется) или null, если вход не выполнен. */
    val token: StateFlow<String?> = _token
    private val _access = MutableStateFlow(prefs.access)
    /** Сохранённый доступ аккаунта со списком серверов. */
    val access: StateFlow<Api.Access?> = _access
    private val _serverId = MutableStateFlow(prefs.serverId)
    /** "auto" | "guest" | "c:<id>" (свой сервер). */
    val serverId: StateFlow<String> = _serverId
    private val _onlyMess = MutableStateFlow(prefs.onlyMessengers)
    /** Общий тумблер «только мессенджеры». */
    val onlyMess: StateFlow<Boolean> = _onlyMess
    private val _notice = MutableStateFlow<String?>(null)
    val notice: StateFlow<String?> = _notice
    val connecting = MutableStateFlow(false)
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error
    private val _status = MutableStateFlow<List<Api.ServerStatus>>(emptyList())
    val status: StateFlow<List<Api.ServerStatus>> = _status
    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy // идёт проверка статуса серверов
    private val _sessionWarning = MutableStateFlow<String?>(null)
    val sessionWarning: StateFlow<String?> = _sessionWarning
    /** До какого момента активен гостевой доступ (epoch ms). */
    val guestUntil = MutableStateFlow(prefs.guestUntil)
    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing

    /** Роутинг/режим приложений — настройки уровня VPN, а не активного сервера. */
    private val _routing = MutableStateFlow(prefs.routing)
    val routing: StateFlow<String> = _routing
    private val _appMode = MutableStateFlow(prefs.appMode)
    val appMode: StateFlow<String> = _appMode
    private val _apps = MutableStateFlow(prefs.apps)
    val apps: StateFlow<Set<String>> = _apps

    /** Гость без доступа переводится на "auto" с перезапуском туннеля. */
    private fun resetGuestServer() {
        if (_serverId.value == "guest") {
            selectServer("auto")
            stopIfStarted(getApplication<Application>())
        }
    }

    /**
     * Keeps only the first 19 characters, the length of "yyyy-MM-ddTHH:mm:ss", so any fraction or
     * zone suffix is dropped and the rest is read as UTC. Unparsable input gives null.
     */
    private fun parseUtcTimestamp(value: String): Long? =
        runCatching {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(value.take(19))!!
                .time
        }.getOrNull()

    /** Синхронизирует управляемые свои серверы по белому списку; ошибки API игнорируются. */
    private suspend fun syncWhitelist(code: String) {
        try {
            val urls = Api.whitelist(code, Device.hwid(getApplication<Application>()))
            // Only the first sync message is shown. Other messages are dropped.
            val messages = customServers.syncManaged(urls)
            if (messages.isNotEmpty()) {
                showError(messages.first())
            }
        } catch (e: Api.ApiError) {
        }
    }

    /** Собирает конфиг для выбранного сервера и поднимает туннель. */
    fun connect(context: Context) {
        // Any exception while building the config becomes an error message, and the service is
        // started only when the build succeeds.
        runCatching {
            val id = _serverId.value
            val packageName = context.packageName
            // The guest branch applies only without a token. With a token, "guest" falls through
            // to the account branch.
            if (id == "guest" && _token.value == null) {
                val guestUrl = prefs.guestUrl
                if (guestUrl == null || !isGuestAvailable) {
                    throw IllegalStateException("Гостевой доступ закончился. Войдите через Telegram.")
                }
                // The guest config always forces messenger-only mode, uses "all" for routing and
                // app mode, and has no app list.
                SingBoxConfig.build(
                    listOf(Api.Server("guest", "Гостевой доступ", "\uD83C\uDF81", guestUrl)),
                    "guest", true, packageName, "all", "all", emptySet()
                )
            } else if (id.startsWith("c:")) {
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

    fun logout() {
        val token = _token.value
        // Server-side logout is best-effort. Its failure is ignored, and local state is cleared
        // without waiting for it.
        viewModelScope.launch {
            if (token != null) runCatching { Api.logout(token) }
        }
        prefs.clearAccount()
        _token.value = null
        _access.value = null
        // A custom server does not depend on the account, so that choice is kept.
        if (!_serverId.value.startsWith("c:")) {
            selectServer("auto")
        }
    }

    /** Проверяет статус серверов аккаунта и своих серверов. */
    fun refreshStatus() {
        // Skips the call while a check is already in flight.
        if (_busy.value) return
        val urls = _access.value?.servers.orEmpty().map { it.url } +
            customServers.servers.value.map { it.url }
        // With nothing to check, no request is made and busy is never set.
        if (urls.isEmpty()) return
        viewModelScope.launch {
            _busy.value = true
            // On failure the previous status list stays as it is.
            runCatching { Api.serversStatus(urls) }.onSuccess { _status.value = it }
            _busy.value = false
        }
    }

    /** Перезапуск запущенного туннеля с текущими настройками. */
    fun stopIfStarted(c: Context) {
        // Does nothing unless the tunnel is running, so a stopped tunnel is not started by a
        // settings change.
        if (VpnState.status.value != VpnState.Status.Started) return
        AwgVpnService.stop(c)
        viewModelScope.launch {
            // Waits until the status leaves Started before reconnecting, so the new start does not
            // overlap the stop.
            VpnState.status.first { it != VpnState.Status.Started }
            connect(c)
        }
    }

    fun refresh() {
        val token = _token.value ?: return
        viewModelScope.launch {
            _refreshing.value = true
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
        // Persisted first, so the choice survives even if nothing collects the flow.
        prefs.serverId = id
        _serverId.value = id
    }

    fun launchTask(task: suspend VpnViewModel.() -> Unit) {
        // Only one task runs at a time. Starting a new one cancels the previous one.
        job?.cancel()
        job = viewModelScope.launch { task() }
    }
}
