/*
 * Places an order in two server calls, pre-authorise and then place, with an optional payment
 * gateway step in between. placeOrder reads the selected payment method from CheckoutStore and
 * hands it to paymentResultFlow, which picks a pipeline by method id. Each pipeline runs
 * requestPreAuthorise, tracks the purchase start, sends placeOrder and maps the response to an
 * Order wrapped in Result.success; Paytm, WorldPay and Razorpay put their gateway between the two
 * calls, while cash and microform go straight to placeOrder. Missing store state throws
 * Failure.ParamsInvalid as soon as placeOrder is called, before any flow is collected. Errors
 * raised upstream of the final map while the flow runs are rethrown as Failure.PaymentException
 * subtypes carrying the pre-authorise references.
 */
package app.order.payment

import branch.BranchHelper
import app.cart.CartStore
import app.config4.LocalConfigStore
import app.helpers.emptyIfNull
import app.helpers.toBearerHeader
import logging.Logger as Logger2
import app.payment.usecase.PaymentOptionsUseCase.OrderParams
import app.payment.PaymentFailureException
import app.razorpay.RazorPayRepository
import checkout2.ReactorOrderRepository
import app.store.AuthTokenSource
import app.store.CheckoutStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import webclient.PriceProvider
import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto
import com.talnenor.universal.data.reactor.order.request.OrderRequestBuilder
import com.talnenor.universal.data.reactor.order.request.PlaceOrderRequest
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.order.Order
import com.talnenor.universal.domain.model.payment.PaymentMethod
import com.talnenor.universal.payment.webpay.OnlinePaymentResult
import com.talnenor.universal.payment.webpay.WebPayParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import paytm.callback.PaytmPaymentUseCase
import app.razorpay.RazorPayResult
import com.talnenor.universal.payment.paytm.PaytmParams
import com.talnenor.universal.payment.paytm.PaytmResult
import com.talnenor.universal.payment.razorpay.RazorParams

/**
 * Implements ReactorOrderRepository over ReactorOrderApi and keeps no mutable fields of its own;
 * checkout, timing, cart, user, market and auth state are read from the injected stores on each
 * call, so those stores must be filled before an order is placed.
 */
class ReactorOrderRepositoryImpl(
    internal val reactorOrderService: ReactorOrderApi,
    internal val orderMapper: OrderMapper,
    private val orderRequestBuilder: OrderRequestBuilder,
    private val dispositionManager: OrderTimingStore,
    private val marketConfigManager: MarketConfigStore,
    private val checkoutManager: CheckoutStore,
    private val razorPayService: RazorPayRepository,
    private val paytmService: PaytmPaymentUseCase,
    private val webPayService: PriceProvider,
    private val cartSummaryStorage: CartStore,
    internal val analyticInteractor: AnalyticsTracker,
    private val userManager: UserStore,
    private val headerProvider: LocalConfigStore,
    private val userTokenManager: AuthTokenSource,
    private val branchHelper: BranchHelper
) : ReactorOrderRepository {
    /**
     * Returns the pipeline that paymentResultFlow builds for the checkout's selected payment
     * method; that flow emits one Result.success per placed-order response and reports failures by
     * throwing, not by Result.failure.
     */
    override fun placeOrder(cart: Cart, params: OrderParams): Flow<Result<Order>> {
        // A null checkout and a checkout with no selected method both throw ParamsInvalid
        // synchronously, when placeOrder is called rather than when the returned flow is
        // collected.
        val payment = checkoutManager.get() ?: throw  Failure.ParamsInvalid("disposition is null")
        if (payment.paymentMethodSelected != null) {
            val selectMethod: PaymentMethod = payment.paymentMethodSelected!!
            return paymentResultFlow(selectMethod, cart, params)
        } else {
            throw Failure.ParamsInvalid("disposition is null")
        }
    }

    /**
     * Builds the pre-authorise request from the current disposition, checkout, cart summary legacy
     * order state and user id, and returns the API's flow for it.
     */
    fun requestPreAuthorise(cart: Cart, params: OrderParams): Flow<PreAuthoriseDto> {
        // Lookups run in the order disposition, checkout, legacy order state, and the first one
        // that is null decides which ParamsInvalid message is thrown; a missing user only leaves
        // the id null. The disposition is read twice, once for the request and once for its eta.
        return dispositionManager.get()?.let { disposition2 ->
            checkoutManager.get()?.let { checkoutState ->
                cartSummaryStorage.getCartSummary()?.legacyOrderState?.let { legacyOrderState ->
                    val khid = userManager.getUser()?.id
                    // This return exits requestPreAuthorise with the API flow, so the elvis
                    // branches below run only when one of the lookups yields null.
                    return reactorOrderService.preAuthorise(
                        orderRequestBuilder.toPreAuthoriseRequest(
                            cart,
                            checkoutState,
                            disposition2,
                            marketConfigManager,
                            legacyOrderState,
                            params,
                            khid,
                            dispositionManager.get()?.eta,
                            branchHelper.getUtm()
                        )
                    )
                } ?: throw Failure.ParamsInvalid("cart summary dto is null")
            }
                ?: throw Failure.ParamsInvalid("checkout is null")
        }
            ?: throw Failure.ParamsInvalid("disposition is null")
    }

    /**
     * Every branch calls requestPreAuthorise while the flow is being built, so its ParamsInvalid
     * errors escape synchronously and never reach the catch operators below.
     */
    private fun paymentResultFlow(selectMethod: PaymentMethod, cart: Cart, params: OrderParams): Flow<Result<Order>> {
        // Set from the pre-authorise response and reported with any payment failure
        var orderReference: String? = null
        // If the pre-authorise call itself fails, neither reference is set yet, so the resulting
        // PaymentError carries an emptyIfNull transaction id and a null customerOrderReference.
        var paymentReference: String? = null
        // Only the ids cash, paytm, worldpay, razorpay and microform are handled; any other id
        // throws BusinessFailure at once, before any request is made.
        return when (selectMethod.id) {
            "cash" -> requestPreAuthorise(cart, params)
                .onEach {
                    // onEach sits before flatMapConcat, so the purchase start is tracked with the
                    // pre-authorise transaction id before any gateway or placeOrder call; every
                    // branch follows this order.
                    analyticInteractor.trackInitiatePurchase(it.transactionId)
                }
                .flatMapConcat {
                    // Cash has no gateway step: placeOrder is sent straight away with only the
                    // pre-authorise state and transaction id.
                    orderReference = it.transactionId
                    paymentReference = it.customerOrderReference
                    reactorOrderService.placeOrder(
                        PlaceOrderRequest(
                            state = it.state.emptyIfNull(),
                            transactionId = it.transactionId
                        )
                    )
                }
                .catch {
                    // The debug line is written only when Logger2.treeCount() is positive; the
                    // throw below runs either way.
                    if (Logger2.treeCount() > 0) Logger2.d(null, "TAG - exception : $it")
                    // Every upstream error becomes a PaymentError, including
                    // PaymentFailureException. Errors thrown by orderMapper.map below are not
                    // caught here.
                    throw Failure.PaymentException.PaymentError(
                        it.message,
                        Failure.PaymentFailure(
                            transactionId = orderReference.emptyIfNull(),
                            customerOrderReference = paymentReference
                        )
                    )
                }
                .map { Result.success(orderMapper.map(it)) }
            "paytm" -> requestPreAuthorise(cart, params)
                .onEach {
                    analyticInteractor.trackInitiatePurchase(it.transactionId)
                }
                .flatMapConcat { dto ->
                    orderReference = dto.transactionId
                    paymentReference = dto.customerOrderReference
                    // placeOrder runs once for each value startPayment emits. It sends the
                    // pre-authorise state with the gateway's response, for the shop to check.
                    paytmService.startPayment(dto, params).flatMapConcat {
                        reactorOrderService.placeOrder(
                            orderRequestBuilder.toPlaceOrderRequest(dto, it, params.isProduction)
                        )
                    }
                }
                .catch {
                    if (Logger2.treeCount() > 0) Logger2.d(null, "TAG - exception : $it")
                    // Unlike the cash branch, a PaymentFailureException here becomes PaymentCancel
                    // carrying only the transaction id, while any other error becomes PaymentError
                    // with both references.
                    if (it is PaymentFailureException)
                        throw Failure.PaymentException.PaymentCancel(orderReference.emptyIfNull())
                    else
                        throw Failure.PaymentException.PaymentError(
                            it.message,
                            Failure.PaymentFailure(
                                transactionId = orderReference.emptyIfNull(),
                                customerOrderReference = paymentReference
                            )
                        )
                }
                .map { Result.success(orderMapper.map(it)) }
            "worldpay" -> requestPreAuthorise(cart, params)
                .onEach {
                    analyticInteractor.trackInitiatePurchase(it.transactionId)
                }
                .flatMapConcat {
                    paymentReference = it.customerOrderReference
                    orderReference = it.transactionId
                    // With no market config the domain falls back to an empty string, so the page
                    // URL is then just cardDetailsUrl; for example, domain D and path /p give D/p.
                    val webDomain = marketConfigManager.get()?.webDomain.emptyIfNull()
                    val siteUrl = webDomain + it.cardDetailsUrl.emptyIfNull()
                    val webPayParam = WebPayParams.WordPayParams(
                        url = siteUrl,
                        traceId = headerProvider.getValue(),
                        token = toBearerHeader(userTokenManager.getAuthTokenFlow().firstOrNull())
                    )
                    // Tracked once per pre-authorise response, just before the WorldPay page is
                    // opened.
                    analyticInteractor.trackPaymentPageOpen()
                    // Each page result leads to one placeOrder carrying the pre-authorise state
                    // and transaction id plus the result's signature and mac2; a result of another
                    // type fails the !! and the resulting NullPointerException is reported as
                    // PaymentError.
                    webPayService.pay(webPayParam)
                        // Only a WorldPay result is expected here
                        .map { resultData -> (resultData as? OnlinePaymentResult.WorldPayResult)!! }
                        .flatMapConcat { resultData ->
                            reactorOrderService.placeOrder(
                                PlaceOrderRequest(
                                    state = it.state.emptyIfNull(),
                                    transactionId = it.transactionId,
                                    signature = resultData.signature,
                                    mac2 = resultData.mac2
                                )
                            )
                        }
                }
                .catch {
                    if (Logger2.treeCount() > 0) Logger2.d(null, "TAG - exception : $it")
                    // Errors are mapped as in the Paytm branch: PaymentFailureException to
                    // PaymentCancel, everything else to PaymentError with both references.
                    if (it is PaymentFailureException) {
                        throw Failure.PaymentException.PaymentCancel(orderReference.emptyIfNull())
                    } else {
                        throw Failure.PaymentException.PaymentError(
                            it.message,
                            Failure.PaymentFailure(
                                transactionId = orderReference.emptyIfNull(),
                                customerOrderReference = paymentReference
                            )
                        )
                    }
                }
                .map { Result.success(orderMapper.map(it)) }
            "razorpay" -> requestPreAuthorise(cart, params)
                .onEach {
                    analyticInteractor.trackInitiatePurchase(it.transactionId)
                }
                .flatMapConcat { dto ->
                    orderReference = dto.transactionId
                    paymentReference = dto.customerOrderReference
                    // None of the Razorpay result's values are passed on; placeOrder runs once per
                    // result startPayment emits, using only the pre-authorise state and
                    // transaction id.
                    razorPayService.startPayment(dto, params).flatMapConcat {
                        reactorOrderService.placeOrder(
                            PlaceOrderRequest(
                                state = dto.state.emptyIfNull(),
                                transactionId = dto.transactionId
                            )
                        )
                    }
                }
                .catch {
                    if (Logger2.treeCount() > 0) Logger2.d(null, "TAG - exception : $it")
                    if (it is PaymentFailureException) {
                        throw Failure.PaymentException.PaymentCancel(orderReference.emptyIfNull())
                    } else {
                        throw Failure.PaymentException.PaymentError(
                            it.message,
                            Failure.PaymentFailure(
                                transactionId = orderReference.emptyIfNull(),
                                customerOrderReference = paymentReference
                            )
                        )
                    }
                }
                .map { Result.success(orderMapper.map(it)) }

            "microform" -> requestPreAuthorise(cart, params)
                .onEach {
                    analyticInteractor.trackInitiatePurchase(it.transactionId)
                }
                .flatMapConcat {
                    paymentReference = it.customerOrderReference
                    orderReference = it.transactionId
                    // Microform also places the order directly after pre-authorise, with no
                    // gateway step in between.
                    reactorOrderService.placeOrder(
                        PlaceOrderRequest(
                            state = it.state.emptyIfNull(),
                            transactionId = it.transactionId
                        )
                    )
                }
                .catch {
                    // This catch writes no debug line but maps errors as the gateway branches do:
                    // PaymentFailureException to PaymentCancel, anything else to PaymentError with
                    // both references.
                    if (it is PaymentFailureException) {
                        throw Failure.PaymentException.PaymentCancel(orderReference.emptyIfNull())
                    } else {
                        throw Failure.PaymentException.PaymentError(
                            it.message,
                            Failure.PaymentFailure(
                                transactionId = orderReference.emptyIfNull(),
                                customerOrderReference = paymentReference
                            )
                        )
                    }
                }
                .map { Result.success(orderMapper.map(it)) }

            else -> throw Failure.BusinessFailure("Have not select payment method")
        }
    }

    /**
     * Opens the Paytm page with the pre-authorise provider response; missing fields become empty
     * strings.
     */
    private fun PaytmPaymentUseCase.startPayment(dto: PreAuthoriseDto, params: OrderParams): Flow<PaytmResult> =
        processPayment(
            PaytmParams(
                orderId = dto.providerResponse?.orderId.emptyIfNull(),
                mid = dto.providerResponse?.mid.emptyIfNull(),
                txtToken = dto.providerResponse?.txnToken.emptyIfNull(),
                amount = dto.providerResponse?.txnAmount.emptyIfNull(),
                isProduction = params.isProduction,
                currency = params.currency
            )
        )

    /**
     * Opens the Razorpay checkout for the pre-authorised order; the postcode comes from the
     * chosen store.
     */
    private fun RazorPayRepository.startPayment(dto: PreAuthoriseDto, params: OrderParams): Flow<RazorPayResult> =
        createPayment(
            RazorParams(
                state = dto.state,
                orderId = dto.orderId,
                amount = dto.input?.order?.payment?.amount ?: 0.0,
                email = dto.input?.order?.customer?.email.emptyIfNull(),
                phone = dto.input?.order?.customer?.phone.emptyIfNull(),
                apikey = dto.apikey,
                orderReference = dto.customerOrderReference,
                storeId = dto.input?.order?.hut?.id,
                postcode = dispositionManager.get()?.store?.address?.postCode,
                transactionId = dto.transactionId,
                method = params.paymentType,
                isProduction = params.isProduction,
                currency = params.currency
            )
        )
}
