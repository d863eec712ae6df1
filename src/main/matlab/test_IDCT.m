function test_IDCT()
%TEST_IDCT Tracks a red square moving over grey noise through 20 frames.
%   TEST_IDCT() shows every frame with the target found and prints, for each
%   frame, the target and its distance in pixels from the square's true
%   position, then the mean distance.
rand('state', 1);
V = repmat(randi([100 160], 80, 100, 1, 20), [1 1 3 1]);
P = [10 + 3 * (1:20)', 30 + (1:20)'];
for t = 1:20
    V(P(t, 2):P(t, 2) + 11, P(t, 1):P(t, 1) + 11, :, t) = repmat(reshape([220 30 30], 1, 1, 3), 12, 12);
end
R = IDCT(V, [13 31 12 12], 8, 1, 0.1);
d = sqrt(sum((R(:, 1:2) - P).^2, 2));
hi = [];
hr = [];
hs = [];
for t = 1:20
    [x1, y1, x2, y2] = sarea(R(t, :), 1, size(V));
    [hi, hr, hs] = shw(V(:, :, :, t), R(t, :), x1, y1, x2, y2, t, 1, hi, hr, hs);
    fprintf('frame %2d: target [%d %d %d %d], distance %.2f\n', t, R(t, :), d(t));
end
fprintf('mean distance %.2f\n', mean(d));
